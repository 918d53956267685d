/*
 * Searches games by name through the tournament repository and turns each HTTP response into view
 * calls. loadGames subscribes to the search stream, shows loading on subscribe and hides it when
 * the stream ends for any reason. handleGamesResponse then chooses between showing the list,
 * showing the empty state and reporting a failure. Transport errors go to onNetworkFailure.
 */
package esport.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;

import retrofit2.Response;

import app.auth3.EsportTournamentRepository;

import org.reactivestreams.Subscription;

public class GameListPresenter extends BasePresenter {
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private GameListView view;

    public GameListPresenter(GameListView view){
        this.view = view;
    }

    public void loadGames(String name) {
        // page and pageLimit are inherited fields; doFinally clears the loading state after
        // success, error or disposal alike.
        applyDisposable(tournamentService.searchGames(name, pageLimit, page)
        .doOnSubscribe(subscription -> showLoading(subscription)).doFinally(() -> hideLoading())
        .subscribe(response -> handleGamesResponse(response), e -> handleNetworkError(e)));
    }

    private void showLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void hideLoading() throws Exception {
        view.onLoading(false);
    }

    private void handleGamesResponse(Response response) throws Exception{
        if (response.code() == 200 && response.body() != null) {
            if (((BaseResponse<EsportGamesResponse>)response.body()).getData() != null) {
                if (((BaseResponse<EsportGamesResponse>)response.body()).getStatus() != null
                        && ((BaseResponse<EsportGamesResponse>)response.body()).getStatus().getCode() == 0
                ) {
                    // Status code 0 with an empty inner list is an empty result, not an error. A
                    // non-zero or missing status shows the server message, or an empty one, and
                    // then the empty state.
                    if (!((BaseResponse<EsportGamesResponse>)response.body()).getData().getData().isEmpty()){
                        view.showGames(((BaseResponse<EsportGamesResponse>) response.body()).getData());
                    } else {
                        view.showEmpty();
                    }

                } else {
                    if (((BaseResponse<EsportGamesResponse>)response.body()).getStatus() != null) {
                        view.onFailure(((BaseResponse<EsportGamesResponse>) response.body()).getStatus().getMessage());
                    } else {
                        view.onFailure("");
                    }
                    view.showEmpty();
                }

            } else {
                view.showEmpty();
                view.onFailure("");
            }
        } else {
            // Non-200 or bodiless replies take their message from the error body, which
            // getStatusMessage parses from its character stream.
            if (response.errorBody() != null){
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }


    private void handleNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }
}
