/*
 * Runs a region search with the loading indicator on for its whole duration and reports the
 * outcome to an EsportRegionView. Unlike the region search in EsportGamePresenter, it always sends
 * 0 for both paging arguments. It calls finishRegionLoad on every outcome except a non-empty
 * result: empty data, a failed status, an HTTP error and a transport error.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class EsportRegionPresenter extends BasePresenter{

    private EsportTournamentRepository esportApi;
    private EsportRegionView view;

    public EsportRegionPresenter(EsportRegionView view){
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        this.view = view;
    }

    private void onLoadStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onLoadDone() throws Exception {
        view.onLoading(false);
    }

    /**
     * Sends no access token; doFinally clears the loading flag whatever the outcome.
     */
    public void loadRegions(String name){
        applyDisposable(esportApi.searchRegions(name, 0, 0)
        .doOnSubscribe(this::onLoadStart)
        .doFinally(this::onLoadDone)
        .subscribe(this::onRegionResponse, this::onRegionError));
    }

    private void onRegionResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null){
            if (((BaseResponse) response.body()).getStatus() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0){
                if (((BaseResponse) response.body()).getData() != null &&
                        !((EsportRegionResponse) ((BaseResponse) response.body()).getData()).getData().isEmpty()){
                    view.showRegions((EsportRegionResponse) ((BaseResponse) response.body()).getData());
                } else {
                    //empty
                    view.finishRegionLoad();
                }
            } else {
                if (((BaseResponse) response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
                // Runs after onFailure in this branch and in the HTTP error branch, so the view
                // gets the message first and is then told the region load has ended.
                view.finishRegionLoad();
            }
         } else {
            if (response.errorBody() != null) {
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
            view.finishRegionLoad();
        }
    }

    private void onRegionError(Throwable e) throws Exception {
        // The message can be null and is passed on unchanged; finishRegionLoad follows here as it
        // does in the failure branches.
        view.onNetworkFailure(e.getMessage(), false);
        view.finishRegionLoad();
    }

}
