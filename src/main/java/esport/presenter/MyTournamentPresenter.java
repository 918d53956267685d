/*
 * Loads the tournaments joined under the stored access token, filtered by status, and reports the
 * outcome to MyTournamentView. The request asks for bracket info and sends its responses to
 * handleMyTournamentsResponse. Normal completion clears loading and calls onRequestComplete, and
 * any transport error just shows the empty state.
 */
package esport.presenter;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;

import retrofit2.Response;

import app.auth3.EsportTournamentRepository;

public class MyTournamentPresenter extends BasePresenter {
    private MyTournamentView view;
    private AppPreference userRepository = AppApplication.getAppComponent().getAppPreference();
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private Auth0Preference apiService = AppApplication.getAppComponent().getAuth0Preference();

    public MyTournamentPresenter(MyTournamentView view){
        this.view = view;
    }

    public void loadMyTournaments(String status) {
        // hideLoading, and with it onRequestComplete, runs only on normal completion; an error
        // goes straight to handleNetworkError.
        applyDisposable(tournamentService.getMyJoinedTournaments(apiService.getAccessToken(), "bracketInfo", page, pageLimit, status)
        .doOnNext(response -> showLoading(response)).doOnComplete(() -> hideLoading())
        .subscribe(response -> handleMyTournamentsResponse(response), e -> handleNetworkError(e)));
    }

    private void showLoading(Response response) throws Exception {
        view.onLoading(true);
    }

    private void handleMyTournamentsResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            // A 200 with null data counts as having no tournaments rather than as a failure. Any
            // other code passes the HTTP reason phrase to onFailure.
            if (((BaseResponse<MyJoinedTournamentResponse>)response.body()).getData() != null){
                view.showMyTournaments(((BaseResponse<MyJoinedTournamentResponse>)response.body()).getData());
            } else {
                view.showEmpty();
            }

        } else {
            view.onFailure(response.message());
        }
    }

    private void hideLoading() throws Exception {
        view.onLoading(false);
        view.onRequestComplete();
    }

    private void handleNetworkError(Throwable e) throws Exception {
        view.showEmpty();
    }
}
