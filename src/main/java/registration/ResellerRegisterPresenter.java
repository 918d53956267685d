package registration;

import app.auth3.ProfileApiClient;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import retrofit2.Response;

/**
 * Reseller registration in two steps: the profile fields are saved (ProfileApiClient.saveProfileWithPictures,
 * no pictures), then the reseller request is sent (ProfileApiClient.requestReseller). Success is HTTP 200
 * with status code 0 and data; any other answer or a failed call reports the server's message (or the
 * call's) as a registration error.
 */
public class ResellerRegisterPresenter extends BasePresenter {

    private final ProfileApiClient profileApi = AppApplication.getAppComponent().getProfileApiClient();
    private final Auth0Preference authPreference = AppApplication.getAppComponent().getAuth0Preference();
    private final ResellerRegisterView view;

    public ResellerRegisterPresenter(ResellerRegisterView view) {
        this.view = view;
    }

    private static boolean isOk(Response<? extends BaseResponse<?>> response) {
        return response != null && response.code() == STATUS_OK && response.body() != null
                && response.body().getData() != null
                && (response.body().getStatus() == null || response.body().getStatus().getCode() == 0);
    }

    private static String message(Response<? extends BaseResponse<?>> response) {
        return response != null && response.body() != null && response.body().getStatus() != null
                ? response.body().getStatus().getMessage() : null;
    }

    public void updateProfile(String accessToken, id.co.obrolia.data.remote.response.profile.ProfileRequest request) {
        applyDisposable(profileApi.saveProfileWithPictures(accessToken, request, null, null)
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onProfileUpdated(response.body().getData());
                    } else {
                        view.onRegistrationError(message(response));
                    }
                }, throwable -> view.onRegistrationError(throwable.getMessage())));
    }

    public void registerReseller() {
        applyDisposable(profileApi.requestReseller(authPreference.getAccessToken())
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onRegistrationSuccess(response.body().getData());
                    } else {
                        view.onRegistrationError(message(response));
                    }
                }, throwable -> view.onRegistrationError(throwable.getMessage())));
    }
}
