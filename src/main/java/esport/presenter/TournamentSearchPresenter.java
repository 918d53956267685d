/*
 * Backs a tournament list screen with two independent requests: a name search and a detail fetch
 * by slug. Each has its own indicator. The search toggles onLoading and calls finishSearch when it
 * ends, while the detail fetch toggles onLoadingDialog. Both send the stored access token, and the
 * search also sends the inherited pageLimit and page, so the page returned depends on
 * BasePresenter's paging state.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class TournamentSearchPresenter extends BasePresenter {

    private EsportTournamentRepository esportApi;
    private Auth0Preference session;
    private TournamentListView2 view;

    public TournamentSearchPresenter(TournamentListView2 view) {
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        session = AppApplication.getAppComponent().getAuth0Preference();
        this.view = view;
    }

    private void onDetailStart(Subscription subscription) throws Exception {
        view.onLoadingDialog(true);
    }

    private void onDetailDone() throws Exception {
        view.onLoadingDialog(false);
    }

    /**
     * Shows the detail whenever HTTP 200 comes with a body; the body's status code is not checked.
     */
    public void loadDetail(String slug) {
        applyDisposable(esportApi.getTournamentDetail(session.getAccessToken(), slug)
                .doOnSubscribe(this::onDetailStart)
                .doFinally(this::onDetailDone)
                .subscribe(this::onDetailResponse, this::onDetailError));
    }

    private void onDetailError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void onDetailResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showDetail((EsportTournamentResponse) ((BaseResponse) response.body()).getData());
        } else {
            view.onFailure(response.message());
        }
    }

    private void onSearchStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    public void searchTournaments(String search){
        // Only the name key is sent as a filter; a null search is stored as a null value, which
        // HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("name", search);
        applyDisposable(esportApi.getTournamentsByQuery(map, pageLimit, page, session.getAccessToken())
                .doOnSubscribe(this::onSearchStart)
                .doFinally(this::onSearchDone)
                .subscribe(this::onSearchResponse, this::onSearchError));
    }


    private void onSearchResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            // A 200 with null data or a nonzero status code shows the empty state rather than an
            // error.
            if (((BaseResponse) response.body()).getData() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0) {
                view.showSearchResults((TournamentResponse) ((BaseResponse) response.body()).getData());
            } else {
                view.showEmpty();
            }
        } else {
            view.onFailure(response.message());
        }
    }

    private void onSearchError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    /**
     * Runs through doFinally, so finishSearch follows every search, whether it succeeded, failed
     * or was cancelled.
     */
    private void onSearchDone() throws Exception {
        view.onLoading(false);
        view.finishSearch();
    }

}
