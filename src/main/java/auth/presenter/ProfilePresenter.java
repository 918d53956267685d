package auth.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

import retrofit2.Response;

import app.auth3.AuthV2Api;
import app.auth3.ProfileApiClient;
import android.graphics.Bitmap;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.profile.ProfileRequest;
import id.co.obrolia.data.remote.response.profile.ProfileResponse;
import id.zelory.compressor.Compressor;
import java.io.File;
import org.reactivestreams.Subscription;

public class ProfilePresenter extends BasePresenter {

    private AuthV2Api repository = AppApplication.getAppComponent().getAuthV2Api();
    private ProfileView view;
    private ProfileApiClient profileApi = AppApplication.getAppComponent().getProfileApiClient();

    public ProfilePresenter(ProfileView pView) {
        this.view = pView;
    }

    private void handleProfileResponse(Response<ProfileCiamResponse> pProfileResponse) {
        // Only 200 with a body counts as success. Every other status is read from the error body
        // when there is one, and only its message reaches the view.
        if (pProfileResponse.code() == 200 && pProfileResponse.body() != null) {
            view.onProfileLoaded(pProfileResponse.body());
        } else if (pProfileResponse.errorBody() != null) {
            view.onFailure(getErrorAuthResponse(pProfileResponse.errorBody().charStream()).getMessage());
        } else {
            view.onFailure(pProfileResponse.message());
        }
    }

    public void fetchProfile(String pScope, String pAuthorization) {
        // Loading is switched on through q and off through k; a Throwable goes to
        // handleProfileError, never to handleProfileResponse.
        applyDisposable(repository.getProfile(pScope, pAuthorization)
                .doOnSubscribe(this::showLoadingProfile)
                .doFinally(this::hideLoadingProfile)
                .subscribe(this::handleProfileResponse, this::handleProfileError));
    }

    private void showLoadingProfile(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingProfile() {
        view.onLoading(false);
    }

    private void handleProfileError(Throwable pError) {
        // The false flag is passed unchanged for every network failure in this presenter.
        view.onNetworkFailure(pError.getMessage(), false);
    }

    /**
     * Saves the edited profile with its new pictures (either may be null) through ProfileApiClient:
     * 200 with status 0 and a profile -> onProfileSaved; a 4xx -> onAuthError with the parsed error
     * body; anything else -> onFailure.
     */
    public void updateProfile(String pAccessToken, ProfileRequest pRequest, File pProfilePicture, File pCoverPicture) {
        applyDisposable(profileApi.saveProfileWithPictures(pAccessToken, pRequest, pProfilePicture, pCoverPicture)
                .doOnSubscribe(this::showLoadingProfile)
                .doFinally(this::hideLoadingProfile)
                .subscribe(this::handleSaveResponse, this::handleProfileError));
    }

    private void handleSaveResponse(Response<BaseResponse<ProfileResponse>> pResponse) {
        if (pResponse.code() == 200 && pResponse.body() != null && pResponse.body().getStatus() != null
                && pResponse.body().getStatus().getCode() == 0 && pResponse.body().getData() != null) {
            view.onProfileSaved(pResponse.body().getData());
        } else if (pResponse.code() >= 400 && pResponse.code() < 500 && pResponse.errorBody() != null) {
            view.onAuthError(getErrorAuthResponse(pResponse.errorBody().charStream()));
        } else {
            view.onFailure(pResponse.message());
        }
    }

    /**
     * Compresses the chosen profile picture (JPEG, quality 90, as the other profile editor does)
     * and hands the file back through onImageFileReady.
     */
    public void uploadProfileImage(File pImage) {
        applyDisposable(new Compressor(AppApplication.getAppComponent().getContextHolder().getContext())
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setQuality(90)
                .compressToFileAsFlowable(pImage)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::onImageFileReady, this::handleProfileError));
    }

}
