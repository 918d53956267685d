/*
 * Fetches a tournament's bracket by slug with the stored access token and passes the bracket data
 * to showBracketSummary on a BracketSummaryView. Loading is shown when the request starts and
 * hidden when it ends. Failures reach the view through onFailure for server replies and
 * onNetworkFailure for transport errors.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class TournamentBracketPresenter2 extends BasePresenter {

	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
	private BracketSummaryView view;

	public TournamentBracketPresenter2(BracketSummaryView view) {
		this.view = view;
	}

	public void fetchBracket(String tournamentSlug) {
		applyDisposable(esportApi.getTournamentBracket(session.getAccessToken(), tournamentSlug)
				.doOnSubscribe(this::showBracketLoading)
				.doFinally(this::hideBracketLoading)
				.subscribe(this::handleBracketResponse, this::handleBracketError));
	}

	// ================================= //
	// =============== MAIN ============ //
	// ================================= //

	private void handleBracketResponse(Response<BaseResponse<TournamentBracketResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			// Success needs HTTP 200 and status code 0, and it passes the data even if null. A
			// non-zero status, for example 4, passes the body's status message, and a missing
			// status passes an empty string.
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
				view.showBracketSummary(response.body().getData());
			} else if (response.body().getStatus() != null) {
				view.onFailure(response.body().getStatus().getMessage());
			} else {
				view.onFailure("");
			}
		} else if (response.errorBody() != null) {
			// For a non-200 response the error body is read as a character stream and its parsed
			// status message is shown. Without an error body the message is empty.
			view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
		} else {
			view.onFailure("");
		}
	}

	private void handleBracketError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	// ================================= //
	// =========== LOAD STATUS ========= //
	// ================================= //

	private void showBracketLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideBracketLoading() throws Exception {
		view.onLoading(false);
	}

}
