/*
 * Fetches a tournament's rules by slug with the stored access token and passes them to
 * TournamentRulesView. Loading is raised when the request subscribes and cleared in doFinally,
 * which runs after success, error or disposal. A 200 with a body calls showRules even if its data
 * is null. Other HTTP codes report the reason phrase through onFailure, and thrown errors go to
 * onNetworkFailure with their message.
 */
package esport.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentRulesResponse;

import retrofit2.Response;

import app.auth3.EsportTournamentRepository;

import org.reactivestreams.Subscription;

public class TournamentRulesPresenter extends BasePresenter {
    private TournamentRulesView view;
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private Auth0Preference apiService = AppApplication.getAppComponent().getAuth0Preference();


    public TournamentRulesPresenter(TournamentRulesView view){
        this.view = view;
    }

    public void loadRules(String slug) {
        // There is only one indicator, so overlapping loadRules calls share the same loading flag
        // and the first to finish clears it.
        applyDisposable(tournamentService.getTournamentRules(apiService.getAccessToken(), slug)
                .doOnSubscribe(subscription -> showLoading(subscription)).doFinally(() -> hideLoading())
        .subscribe(response -> handleRulesResponse(response), e -> handleNetworkError(e)));

    }

    private void showLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void handleRulesResponse(Response response) throws Exception{
        if (response.code() == 200 && response.body() != null) {
            view.showRules(((BaseResponse<EsportTournamentRulesResponse>) response.body()).getData());
        } else {
            view.onFailure(response.message());
        }
    }

    private void hideLoading() throws Exception {
        view.onLoading(false);
    }

    private void handleNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }
}
