package resetpassword;

import app.auth3.AuthV2Api;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;

/**
 * Resets the password from a reset link: the link's code is checked against the stored reset-password
 * token (AuthV2Api.validateForgotPassword), which answers the token that the new password is then
 * submitted with (AuthV2Api.submitNewValueForgotPassword). A failed check is a server error; a refused
 * new password is an auth error with the server's message.
 */
public class ResetPasswordPresenter extends BasePresenter {

    private final AuthV2Api authService = AppApplication.getAppComponent().getAuthV2Api();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final ResetPasswordView view;

    public ResetPasswordPresenter(ResetPasswordView view) {
        this.view = view;
    }

    public void requestResetToken(String email, String resetCode) {
        applyDisposable(authService.validateForgotPassword(appPreference.getResetPasswordToken(), resetCode)
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null) {
                        view.onResetTokenReceived(response.body().getToken());
                    } else {
                        view.onServerError();
                    }
                }, t -> view.onServerError()));
    }

    public void changePassword(String resetToken, String password) {
        applyDisposable(authService.submitNewValueForgotPassword(resetToken, password)
                .subscribe(response -> {
                    if (response.code() == STATUS_OK) {
                        view.onResetSuccess();
                    } else {
                        ErrorAuthResponse error = response.errorBody() == null ? null
                                : getErrorAuthResponse(response.errorBody().charStream());
                        view.onAuthError(error == null ? new ErrorAuthResponse() : error);
                    }
                }, t -> view.onServerError()));
    }
}
