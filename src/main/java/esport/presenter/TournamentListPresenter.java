/*
 * Drives a tournament list screen. It builds a filter query for the list request and separately
 * fetches one tournament's detail by slug. The two requests use separate indicators, onLoading for
 * the list and onLoadingDialog for the detail, so one request finishing does not clear the other's
 * indicator. Any list failure ends in showEmpty, while detail failures report a message through
 * onFailure or onNetworkFailure.
 */
package esport.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import app.auth3.EsportTournamentRepository;

import org.reactivestreams.Subscription;

public class TournamentListPresenter extends BasePresenter {
    private TournamentListView view;
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private Auth0Preference apiService = AppApplication.getAppComponent().getAuth0Preference();

    public TournamentListPresenter(TournamentListView view){
        this.view = view;
    }

    public void loadTournamentDetail(String slug) {
        // doFinally closes the dialog whether the detail request succeeds, fails or is disposed.
        applyDisposable(tournamentService.getTournamentDetail(apiService.getAccessToken(), slug)
        .doOnSubscribe(subscription -> showDialogLoading(subscription)).doFinally(() -> hideDialogLoading())
        .subscribe(response -> handleTournamentDetailResponse(response), e -> handleNetworkError(e)));
    }

    public void loadTournaments(String status, String gameId, String regionId, String tournamentType, String period,
                                String startDate, String endDate) {
        // Only non-empty filters enter the query map, since StringUtils.isNotEmpty rejects both
        // null and "". For example, gameId "7" with every other argument null gives {game=7,
        // highlight=1}.
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotEmpty(gameId)){
            params.put("game",gameId);
        }
        if (StringUtils.isNotEmpty(status)){
            params.put("status", status);
        } else {
            // With no status filter the request asks for highlighted tournaments instead, so
            // status and highlight never appear together.
            params.put("highlight","1");
        }
        if (StringUtils.isNotEmpty(regionId)){
            params.put("region", regionId);
        }
        if (StringUtils.isNotEmpty(tournamentType)){
            params.put("type", tournamentType);
        }
        if (StringUtils.isNotEmpty(period)){
            params.put("period", period);
        }
        if (StringUtils.isNotEmpty(startDate)){
            params.put("startDate", startDate);
        }
        if (StringUtils.isNotEmpty(endDate)){
            params.put("endDate", endDate);
        }
        // The query map, the inherited paging fields and the access token all go into one request;
        // hideListLoading runs only after normal completion.
        applyDisposable(tournamentService.getTournamentsByQuery(params, pageLimit, page, apiService.getAccessToken())
                .doOnSubscribe(subscription -> showLoading(subscription)).doOnComplete(() -> hideListLoading())
                .subscribe(response -> handleTournamentListResponse(response), e -> handleError(e)));
    }

    private void showLoading(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    /**
     * onListLoaded follows the clearing of the loading flag and marks the list stream as finished.
     */
    private void hideListLoading() throws Exception {
        view.onLoading(false);
        view.onListLoaded();
    }

    private void handleTournamentListResponse(Response response) throws Exception{
        if (response.code() == 200 && response.body() != null) {
            // Null data and non-200 or bodiless responses all map to the empty state, with no
            // message shown.
            if (((BaseResponse<TournamentResponse>)response.body()).getData() != null) {
                view.showTournamentList(((BaseResponse<TournamentResponse>) response.body()).getData());
            } else {
                view.showEmpty();
            }
        } else {
            view.showEmpty();
        }
    }

    private void handleError(Throwable e) throws Exception {
        view.showEmpty();
    }

    private void showDialogLoading(Subscription subscription) throws Exception {
        view.onLoadingDialog(true);
    }

    private void hideDialogLoading() throws Exception {
        view.onLoadingDialog(false);
    }
    /**
     * A successful detail reply is passed on even if its data is null; other codes show the HTTP
     * reason phrase.
     */
    private void handleTournamentDetailResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showTournamentDetail(((BaseResponse<EsportTournamentResponse>)response.body()).getData());
        } else {
            view.onFailure(response.message());
        }
    }

    private void handleNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }


}
