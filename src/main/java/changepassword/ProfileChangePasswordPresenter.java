package changepassword;

import app.auth3.AuthV2Api;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ValidateAdditionalInfoResponse;
import retrofit2.Response;

/**
 * Changes the signed-in user's password. HTTP 200 reports success; any other status shows the
 * server's auth error message (the screen falls back to its own text when that is null).
 */
public class ProfileChangePasswordPresenter extends BasePresenter {

    private final AuthV2Api authService = AppApplication.getAppComponent().getAuthV2Api();
    private final ProfileChangePasswordView view;

    public ProfileChangePasswordPresenter(ProfileChangePasswordView view) {
        this.view = view;
    }

    public void changePassword(String accessToken, String oldPassword, String newPassword) {
        applyDisposable(authService.changePassword(accessToken, oldPassword, newPassword)
                .doOnSubscribe(s -> view.onLoadingDialog(true))
                .doFinally(() -> view.onLoadingDialog(false))
                .subscribe(this::handleResponse, t -> view.showError(t.getMessage())));
    }

    private void handleResponse(Response<ValidateAdditionalInfoResponse> response) {
        if (response.code() == STATUS_OK) {
            view.onPasswordChanged(true);
        } else {
            ErrorAuthResponse error = response.errorBody() == null ? null
                    : getErrorAuthResponse(response.errorBody().charStream());
            view.showError(error == null ? null : error.getMessage());
            view.onPasswordChanged(false);
        }
    }
}
