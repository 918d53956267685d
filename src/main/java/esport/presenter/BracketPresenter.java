/*
 * Loads a tournament's bracket for one slug with the stored access token and forwards the outcome
 * to a BracketView. fetchBracket turns the view's loading state on when the request is subscribed
 * and off when the stream ends. Results go to handleBracketResponse and transport failures go to
 * handleBracketError.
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

public class BracketPresenter extends BasePresenter {

	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
	private BracketView view;

	public BracketPresenter(BracketView view) {
		this.view = view;
	}

	public void fetchBracket(String slug) {
		// The loading flag is switched off by doFinally whether the request completes, fails or is
		// disposed.
		applyDisposable(esportApi.getTournamentBracket(session.getAccessToken(), slug)
				.doOnSubscribe(this::showBracketLoading)
				.doFinally(this::hideBracketLoading)
				.subscribe(this::handleBracketResponse, this::handleBracketError));
	}

	// ================================= //
	// =============== MAIN ============ //
	// ================================= //

	private void handleBracketResponse(Response<BaseResponse<TournamentBracketResponse>> response) throws Exception {
		// Only an HTTP 200 with a body counts as loaded, and the body's status code is not
		// checked. Any other code, such as 201 or 404, goes to onFailure with the HTTP reason
		// phrase.
		if (response.code() == 200 && response.body() != null) {
			view.onBracketLoaded(response.body().getData());
		} else {
			view.onFailure(response.message());
		}
	}

	private void handleBracketError(Throwable throwable) throws Exception {
		// A transport failure only tells the view that the request finished; no message is passed.
		view.onRequestFinished();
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
