/*
 * Loads one page of the signed-in user's tournaments, filtered by status, and reports to a
 * MyTournamentView2. The request carries the access token, the app's language code and paging
 * values, and the view's loading flag is set around it. Every outcome except a non-empty result
 * ends in onRequestFinished, and the end of every request also triggers onListRefreshed.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;

import org.reactivestreams.Subscription;

import retrofit2.Response;

public class MyTournamentPresenter2 extends BasePresenter {

    private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
    private AppPreference tournamentConfig = AppApplication.getAppComponent().getAppPreference();
    private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
    private MyTournamentView2 view;

    public MyTournamentPresenter2(MyTournamentView2 view) {
        this.view = view;
    }

    public void fetchMyTournaments(String status) {
        // page and pageLimit are not declared in this class, so they are inherited fields; this
        // method only reads them and never advances them. The "bracketInfo" literal goes to
        // getMyTournaments unchanged.
        applyDisposable(esportApi.getMyTournaments(
                        session.getAccessToken(),
                        tournamentConfig.getLanguageCode(),
                        "bracketInfo",
                        page,
                        pageLimit,
                        status
                )
                .doOnSubscribe(this::showTournamentsLoading)
                .doFinally(this::hideTournamentsLoading)
                .subscribe(this::handleTournamentsResponse, this::handleTournamentsError));
    }

    // ================================= //
    // ================ MAIN =========== //
    // ================================= //

    private void handleTournamentsResponse(Response<BaseResponse<MyTournamentResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                // A success with no data or an empty list is reported only through
                // onRequestFinished, not as a failure.
                if (response.body().getData() != null && !response.body().getData().getData().isEmpty()) {
                    view.onTournamentsLoaded(response.body().getData());
                } else {
                    view.onRequestFinished();
                }
            } else {
                if (response.body().getStatus() != null) {
                    view.onFailure(response.body().getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
                view.onRequestFinished();
            }
        } else {
            if (response.errorBody() != null) {
                // For a non-200 response the error body is parsed by the inherited
                // getStatusMessage and its status message is shown. When there is no error body,
                // an empty string is shown instead.
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
            view.onRequestFinished();
        }
    }

    private void handleTournamentsError(Throwable throwable) throws Exception {
        // A network failure reports its message and still signals onRequestFinished.
        view.onNetworkFailure(throwable.getMessage(), false);
        view.onRequestFinished();
    }

    // ================================= //
    // =========== LOAD STATUS ========= //
    // ================================= //

    private void showTournamentsLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void hideTournamentsLoading() throws Exception {
        view.onLoading(false);
        // onListRefreshed runs after every request ends, on success or failure, because it sits in
        // the doFinally callback.
        view.onListRefreshed();
    }

}
