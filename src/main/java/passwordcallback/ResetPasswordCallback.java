package passwordcallback;

/** The reset-password screens' callbacks to their host (ResetPasswordActivity). */
public interface ResetPasswordCallback {

    void onNewPasswordSubmitted(String password);

    void onHomeClicked();

    void onGoToProfileClicked();
}
