/*
 * Searches games by name and reports matches to a GamesView. It sends no access token and shows no
 * loading state.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;

import retrofit2.Response;

public class GamesPresenter extends BasePresenter {

	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private GamesView view;

	public GamesPresenter(GamesView view) {
		this.view = view;
	}

	public void fetchGames(String name) {
		// The two zero arguments go to searchGames unchanged, alongside the name.
		applyDisposable(esportApi.searchGames(name, 0, 0)
				.subscribe(this::handleGamesResponse, this::handleGamesError));
	}

	// ================================= //
	// ================ MAIN =========== //
	// ================================= //

	private void handleGamesResponse(Response<BaseResponse<EsportGamesResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
				// A successful response with a null or empty game list calls nothing on the view,
				// so a search with no matches gives no callback at all.
				if (response.body().getData() != null && !response.body().getData().getData().isEmpty()) {
					view.onGamesLoaded(response.body().getData());
				}
			} else if (response.body().getStatus() != null) {
				view.onFailure(response.body().getStatus().getMessage());
			} else {
				view.onFailure("");
			}
		} else if (response.errorBody() != null) {
			// The error body is read as a character stream and parsed by the inherited
			// getStatusMessage, and its status message is shown.
			view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
		} else {
			view.onFailure("");
		}
	}

	private void handleGamesError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

}
