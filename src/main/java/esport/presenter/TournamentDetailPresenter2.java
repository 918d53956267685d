/*
 * Fetches one tournament's details by slug using the stored access token and passes them to a
 * TournamentDetailView, switching the view's loading state on and off around the request.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class TournamentDetailPresenter2 extends BasePresenter {

	private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private TournamentDetailView view;

	public TournamentDetailPresenter2(TournamentDetailView view) {
		this.view = view;
	}

	public void fetchTournament(String slug) {
		applyDisposable(esportApi.getTournamentDetail(session.getAccessToken(), slug)
				.doOnSubscribe(this::showTournamentLoading)
				.doFinally(this::hideTournamentLoading)
				.subscribe(this::handleTournamentResponse, this::handleTournamentError));
	}

	// ================================= //
	// ============== MAIN ============= //
	// ================================= //

	private void handleTournamentResponse(Response<BaseResponse<EsportTournamentResponse>> response) throws Exception {
		// Any 200 with a body counts as loaded without checking the body's status code, so a 200
		// carrying a non-zero status still reaches onTournamentLoaded.
		if (response.code() == 200 && response.body() != null) {
			view.onTournamentLoaded(response.body().getData());
		} else {
			// Every other response is read from its error body through the inherited
			// getStatusMessage. Its status message goes to onTournamentError rather than to the
			// inherited onFailure.
			view.onTournamentError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
		}
	}

	private void handleTournamentError(Throwable throwable) throws Exception {
		// Transport failures, unlike server errors, use the inherited onNetworkFailure.
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	// ================================= //
	// =========== LOAD STATUS ========= //
	// ================================= //

	private void showTournamentLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideTournamentLoading() throws Exception {
		view.onLoading(false);
	}

}
