/*
 * Callbacks EsportGamePresenter uses for the compressed image, the game and region results, and a
 * region load that returned nothing.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import java.io.File;

public interface EsportGameView extends BasePresenterViewApi {

    void showUploadedImage(File file);
    void showGames(EsportGamesResponse response);
    void showRegions(EsportRegionResponse response);
    void finishRegionLoad();
}
