/*
 * Searches region districts by keyword and passes the result to RegionSearchView without a loading
 * indicator. A 200 with a body always goes to showRegions, even when its data is null. Other codes
 * report the HTTP reason phrase, and transport errors go to onNetworkFailure.
 */
package esport.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import retrofit2.Response;

import app.auth3.EsportTournamentRepository;

public class RegionSearchPresenter extends BasePresenter {
    private EsportTournamentRepository tournamentService = AppApplication.getAppComponent().getEsportTournamentRepository();
    private RegionSearchView view;

    public RegionSearchPresenter(RegionSearchView view){
        this.view = view;
    }

    public void searchRegions(String keyword) {
        // Page size is fixed at 20 here rather than the inherited pageLimit; the page number is
        // still the inherited one.
        applyDisposable(tournamentService.getRegionDistricts(keyword,20, page)
        .subscribe(response -> handleRegionsResponse(response), e -> handleNetworkError(e)));
    }

    private void handleRegionsResponse(Response response) throws Exception{
        if (response.code() == 200 && response.body() != null) {
            view.showRegions(((BaseResponse<EsportRegionResponse>) response.body()).getData());
        } else {
            view.onFailure(response.message());
        }
    }


    private void handleNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }
}
