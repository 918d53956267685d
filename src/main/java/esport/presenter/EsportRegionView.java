/*
 * Callbacks for region search results and for the end of a region load.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

public interface EsportRegionView extends BasePresenterViewApi {

    void showRegions(EsportRegionResponse response);
    void finishRegionLoad();

}
