/*
 * Fetches one tournament's bracket by slug with the stored access token and hands it to
 * TournamentBracketView. Loading turns on at subscription and off in doFinally, so it clears
 * whether the request succeeds, fails or is disposed. A 200 with a body goes to showBracket even
 * when its data is null. Other HTTP codes report the reason phrase, and any thrown error only
 * shows the empty state.
 */
package esport.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse;

import retrofit2.Response;

import app.auth3.EsportTournamentRepository;

import org.reactivestreams.Subscription;

public class TournamentBracketPresenter extends BasePresenter {
    private TournamentBracketView view;
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private Auth0Preference apiService = AppApplication.getAppComponent().getAuth0Preference();


    public TournamentBracketPresenter(TournamentBracketView view){
        this.view = view;
    }

    public void loadBracket(String slug) {
        applyDisposable(tournamentService.getTournamentBracket(apiService.getAccessToken(), slug)
                .doOnSubscribe(subscription -> showLoading(subscription)).doFinally(() -> hideLoading())
                .subscribe(response -> handleBracketResponse(response), e -> handleError(e)));
    }

    private void showLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void handleBracketResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showBracket(((BaseResponse<TournamentBracketResponse>)response.body()).getData());
        } else {
            view.onFailure(response.message());
        }
    }

    private void hideLoading() throws Exception {
        view.onLoading(false);

    }

    /**
     * Transport errors pass no message to the view; the screen just falls back to its empty state.
     */
    private void handleError(Throwable e) throws Exception {
        view.showEmpty();
    }
}
