package presenter;

import app.auth3.AuthV2Api;
import app.auth3.ContentRepository;
import app.auth3.PinApi;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;

import retrofit2.Response;

/**
 * The forgot-PIN requests: the mobile-prefix content, the profile, an OTP to the phone, its
 * validation, and the new PIN sent with the validated OTP's request id.
 */
public class ForgotPinPresenter extends BasePresenter {

    private final PinApi pinApi = AppApplication.getAppComponent().getPinApi();
    private final AuthV2Api authApi = AppApplication.getAppComponent().getAuthV2Api();
    private final ContentRepository contentRepository = AppApplication.getAppComponent().getContentRepository();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final ForgotPinView view;

    public ForgotPinPresenter(ForgotPinView view) {
        this.view = view;
    }

    private static boolean isOk(Response<? extends BaseResponse<?>> response) {
        return response.code() == 200 && response.body() != null && response.body().getStatus() != null
                && response.body().getStatus().getCode() == 0;
    }

    private String errorMessage(Response<? extends BaseResponse<?>> response) {
        if (response.body() != null && response.body().getStatus() != null) {
            return response.body().getStatus().getMessage();
        }
        if (response.errorBody() != null) {
            return getStatusMessage(response.errorBody().charStream()).getStatus().getMessage();
        }
        return null;
    }

    public void getContent() {
        applyDisposable(contentRepository.getContentByKey("prefix_telkomsel", appPreference.getLanguageCode())
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        view.onContentLoaded(response.body().getData());
                    }
                }, throwable -> view.onNetworkFailure(throwable.getMessage(), false)));
    }

    public void getProfile(String fields, String accessToken) {
        applyDisposable(authApi.getProfile(fields, accessToken)
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        view.onProfileLoaded(response.body());
                    } else if (response.errorBody() != null) {
                        view.onNetworkFailure(getErrorAuthResponse(response.errorBody().charStream()).getMessage(), false);
                    } else {
                        view.onNetworkFailure(response.message(), false);
                    }
                }, throwable -> view.onNetworkFailure(throwable.getMessage(), false)));
    }

    public void requestOtp(String accessToken, String phoneNumber) {
        applyDisposable(pinApi.requestOtp(accessToken, phoneNumber)
                .subscribe(response -> {
                    if (isOk(response) && response.body().getData() != null) {
                        view.onOtpRequested(response.body().getData());
                    } else {
                        view.onNetworkFailure(errorMessage(response), false);
                    }
                }, throwable -> view.onNetworkFailure(throwable.getMessage(), false)));
    }

    public void validateOtp(String accessToken, String requestId, String otp) {
        applyDisposable(pinApi.validateOtp(accessToken, requestId, otp)
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onOtpValidated(response.body().getData());
                    } else if (response.code() == 200 && response.body() != null) {
                        view.onWrongVerificationCode();
                    } else {
                        view.onOtpError(errorMessage(response));
                    }
                }, throwable -> view.onOtpError(throwable.getMessage())));
    }

    public void updatePin(String accessToken, String pin, String rePin, String requestId) {
        applyDisposable(pinApi.forgotPin(accessToken, pin, rePin, requestId)
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(response -> {
                    if (isOk(response) && response.body().getData() != null) {
                        view.onPinUpdated(response.body().getData());
                    } else {
                        view.onUpdatePinError(errorMessage(response));
                    }
                }, throwable -> view.onUpdatePinError(throwable.getMessage())));
    }
}
