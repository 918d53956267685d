package redeem;

import app.auth3.CityRegionRepository;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseLoyaltyResponse;
import id.co.obrolia.data.remote.response.redeem.CityRegionResponse;
import id.co.obrolia.data.remote.response.redeem.CityRegionResponseKt;
import java.util.List;

/**
 * Searches shipping cities/regions by keyword, a page (pageLimit rows) at a time. Success is HTTP
 * 200 with loyalty status "00"; a page shorter than pageLimit marks the last page.
 */
public class SearchCityRegionPresenter extends BasePresenter {

    private final CityRegionRepository repository = AppApplication.getAppComponent().getCityRegionRepository();
    private final SearchCityRegionView view;

    public SearchCityRegionPresenter(SearchCityRegionView view) {
        this.view = view;
    }

    public void search(String keyword) {
        applyDisposable(repository.searchCityRegion(keyword, page, pageLimit)
                .subscribe(response -> {
                    BaseLoyaltyResponse<Object> body = response.body();
                    if (response.code() == STATUS_OK && body != null && "00".equals(body.getStatusCode())) {
                        List<CityRegionResponse> regions = CityRegionResponseKt.toCityRegionList(body.getValue());
                        if (regions == null || regions.size() < pageLimit) {
                            submitLastPage();
                        }
                        view.onCityRegionsLoaded(regions);
                    } else if (body != null) {
                        view.onFailure(body.getStatusMessage());
                    } else if (response.errorBody() != null) {
                        view.onFailure(getStatusMessageLoyalty(response.errorBody().charStream()).getStatusMessage());
                    } else {
                        view.onFailure(null);
                    }
                    view.onDataUpdated();
                }, throwable -> {
                    view.onFailure(throwable.getMessage());
                    view.onDataUpdated();
                }));
    }
}
