package changepin;

import app.auth3.AuthV2Api;
import app.auth3.PinApi;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import retrofit2.Response;

/**
 * The change-PIN flow's requests: the profile (to find the phone number), an OTP to that number and its
 * check (PinApi), then the PIN change itself. A successful answer is HTTP 200 with status code 0. A failed
 * OTP request skips the phone check (onPhoneVerificationFailed); a refused OTP is onOtpInvalid; a refused
 * PIN change asks for the phone check again (onVerificationRequired).
 */
public class ProfileSettingChangePinPresenter extends BasePresenter {

    private final AuthV2Api authApi = AppApplication.getAppComponent().getAuthV2Api();
    private final PinApi pinApi = AppApplication.getAppComponent().getPinApi();
    private final ProfileSettingChangePinView view;

    public ProfileSettingChangePinPresenter(ProfileSettingChangePinView view) {
        this.view = view;
    }

    private static boolean isOk(Response<? extends BaseResponse<?>> response) {
        return response.code() == STATUS_OK && response.body() != null && response.body().getStatus() != null
                && response.body().getStatus().getCode() == 0;
    }

    private static String statusMessage(Response<? extends BaseResponse<?>> response) {
        return response.body() != null && response.body().getStatus() != null
                ? response.body().getStatus().getMessage() : null;
    }

    public void getProfile(String fields, String accessToken) {
        applyDisposable(authApi.getProfile(fields, accessToken)
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null) {
                        view.onProfileLoaded(response.body());
                    } else {
                        view.onPhoneVerificationFailed(null);
                    }
                }, throwable -> view.onPhoneVerificationFailed(throwable.getMessage())));
    }

    public void requestOtp(String accessToken, String phoneNumber) {
        applyDisposable(pinApi.requestOtp(accessToken, phoneNumber)
                .subscribe(response -> {
                    if (isOk(response) && response.body().getData() != null) {
                        view.onOtpRequested(response.body().getData());
                    } else {
                        view.onPhoneVerificationFailed(statusMessage(response));
                    }
                }, throwable -> view.onPhoneVerificationFailed(throwable.getMessage())));
    }

    public void validateOtp(String accessToken, String requestId, String otp) {
        applyDisposable(pinApi.validateOtp(accessToken, requestId, otp)
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onOtpValidated(response.body().getData());
                    } else {
                        view.onOtpInvalid();
                    }
                }, throwable -> view.onOtpInvalid()));
    }

    public void changePin(String accessToken, String oldPin, String newPin, String rePin, String requestId) {
        applyDisposable(pinApi.changePin(accessToken, oldPin, newPin, rePin, requestId)
                .subscribe(response -> {
                    if (isOk(response) && response.body().getData() != null) {
                        view.onPinChanged(response.body().getData());
                    } else {
                        view.onVerificationRequired();
                    }
                }, throwable -> view.onVerificationRequired()));
    }
}
