package auth.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

import retrofit2.Response;

import app.auth3.AuthV2Api;
import org.reactivestreams.Subscription;

public class ProfilePresenter extends BasePresenter {

    private AuthV2Api repository = AppApplication.getAppComponent().getAuthV2Api();
    private ProfileView view;

    public ProfilePresenter(ProfileView pView) {
        this.view = pView;
    }

    private void handleProfileResponse(Response<ProfileCiamResponse> pProfileResponse) {
        // Only 200 with a body counts as success. Every other status, other 2xx included, is read
        // from the error body and only its message reaches the view.
        if (pProfileResponse.code() == 200 && pProfileResponse.body() != null) {
            view.onProfileLoaded(pProfileResponse.body());
        } else {
            view.onFailure(getErrorAuthResponse(pProfileResponse.errorBody().charStream()).getMessage());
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

}
