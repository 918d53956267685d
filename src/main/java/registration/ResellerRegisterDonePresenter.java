package registration;

import app.auth3.ProfileApiClient;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Checks the status of the reseller application just sent (ProfileApiClient.checkResellerStatus):
 * an HTTP 200 answer reports its data; any other answer reports the HTTP message as a failure, and a
 * failed call as a network failure.
 */
public class ResellerRegisterDonePresenter extends BasePresenter {

    private final ProfileApiClient profileApi = AppApplication.getAppComponent().getProfileApiClient();
    private final Auth0Preference authPreference = AppApplication.getAppComponent().getAuth0Preference();
    private final ResellerRegisterDoneView view;

    public ResellerRegisterDonePresenter(ResellerRegisterDoneView view) {
        this.view = view;
    }

    public void checkRegistrationStatus() {
        applyDisposable(profileApi.checkResellerStatus(authPreference.getAccessToken())
                .doOnSubscribe(subscription -> view.onLoadingDialog(true))
                .doFinally(() -> view.onLoadingDialog(false))
                .subscribe(response -> {
                    if (response != null && response.code() == STATUS_OK && response.body() != null) {
                        view.onRegistrationStatusChecked(response.body().getData());
                    } else {
                        view.onFailure(response != null ? response.message() : null);
                    }
                }, throwable -> view.onNetworkFailure(throwable.getMessage(), false)));
    }
}
