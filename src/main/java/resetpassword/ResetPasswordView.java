package resetpassword;

import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;

/** What ResetPasswordPresenter reports to the reset-password screen. */
public interface ResetPasswordView {

    void onResetTokenReceived(String resetToken);

    void onAuthError(ErrorAuthResponse errorResponse);

    void onServerError();

    void onResetSuccess();
}
