package forgotpin;

/**
 * Steps of the forgot-PIN flow that its fragments report to the host (PurchaseForgotPinActivity).
 */
public interface ForgotPinCallback {

    void onOtpSubmitted(String otp);

    void onResendOtp();

    void onNewPinEntered(String newPin);

    void onConfirmPinEntered(String confirmNewPin);

    void onForgotPinDone();
}
