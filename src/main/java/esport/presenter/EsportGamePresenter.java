/*
 * Backs a screen that compresses a picked image and searches games and regions. Compression runs
 * through Compressor on an IO thread and delivers the resulting file on the Android main thread.
 * The two searches go through the esport repository with no access token and without touching the
 * loading indicator. Search responses are checked in layers: HTTP 200 with a body, then status
 * code 0, then a non-empty data list. Failures are read from the error body with getStatusMessage,
 * and every subscription is registered through applyDisposable.
 */
package esport.presenter;

import android.graphics.Bitmap;

import app.auth3.ContextHolder;
import app.auth3.EsportTournamentRepository;

import id.zelory.compressor.Compressor;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse;

import java.io.File;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class EsportGamePresenter extends BasePresenter {

    private EsportTournamentRepository esportApi;
    /**
     * Supplies the Context that each Compressor is built with.
     */
    private ContextHolder contextHolder ;
    private EsportGameView view;

    public EsportGamePresenter(EsportGameView view) {
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        contextHolder = AppApplication.getAppComponent().getContextHolder();
        this.view = view;
    }

    /**
     * Compresses to JPEG at quality 50. The view receives the compressed file, not imageFile.
     * Compression errors are printed and reported to the view through onFailure.
     */
    public void uploadImage(File imageFile){
        // A new Compressor is built on every call, so the format and quality settings never carry
        // over between images. subscribeOn keeps the bitmap work off the main thread, and
        // observeOn brings the result back so the view can be updated directly.
        applyDisposable(new Compressor(contextHolder.getContext())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setQuality(50)
                .compressToFileAsFlowable(imageFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageUploaded, this::onImageError));

    }

    /**
     * Only hands the compressed local file to the view; no network request is made for it in this
     * class.
     */
    private void onImageUploaded(File file) throws Exception {
        view.showUploadedImage(file);
    }

    private void onImageError(Throwable e) throws Exception {
        e.printStackTrace();
        // getMessage() can be null, so an empty string is sent in its place.
        view.onFailure(e.getMessage() != null ? e.getMessage() : "");
    }

    /**
     * Both numeric arguments are 0, the same pair that loadRegions sends when limited is false.
     */
    public void loadGames(String name){
        applyDisposable(esportApi.searchGames(name, 0, 0)
        .subscribe(this::onGamesResponse, this::onGamesError));
    }

    private void onGamesResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null){
            if (((BaseResponse) response.body()).getStatus() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0){
                // The && order keeps the cast from running on null data. When the data is null or
                // its list is empty, no view callback fires at all, whereas onRegionResponse calls
                // finishRegionLoad in that case.
                if (((BaseResponse) response.body()).getData() != null &&
                        !((EsportGamesResponse) ((BaseResponse) response.body()).getData()).getData().isEmpty()){
                    view.showGames((EsportGamesResponse) ((BaseResponse) response.body()).getData());
                }
            } else {
                if (((BaseResponse) response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }
         } else {
            if (response.errorBody() != null) {
                // getStatusMessage reads the error body as a character stream, where
                // CreateTournamentPresenter parses its string form with getErrorResponse.
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void onGamesError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    public void loadRegions(String name, boolean limited){
        // limited selects paging. True sends the inherited pageLimit and page fields and false
        // sends 0 for both; with pageLimit 10 and page 2, true requests (name, 10, 2) and false
        // requests (name, 0, 0).
        applyDisposable(esportApi.searchRegions(name, limited ? pageLimit : 0, limited ? page : 0)
                .subscribe(this::onRegionResponse, this::onRegionError));
    }

    private void onRegionResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null){
            if (((BaseResponse) response.body()).getStatus() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0){
                // An empty list calls finishRegionLoad so the view can end its pending load. A
                // failed status only reports onFailure and does not call finishRegionLoad.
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
            }
         } else {
            if (response.errorBody() != null) {
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void onRegionError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

}
