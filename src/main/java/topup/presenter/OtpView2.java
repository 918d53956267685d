package topup.presenter;

import id.co.obrolia.base.BasePresenterViewApi;

/**
 * Receives an error message, or the request id and number once sent.
 */
public interface OtpView2 extends BasePresenterViewApi {
    void showError(String message);

    void showOtpSent(String reqId, String phoneNumber);
}
