package otp;

import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest;

import retrofit2.Response;

/**
 * The telco OTP step: settles the purchase with the entered OTP, or asks for a new OTP for the
 * inquiry (as OtpRequestPresenter does).
 */
public class BaseFragmentPresenter extends BasePresenter {

    private final TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
    private final Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final OtpVerifyView view;

    public BaseFragmentPresenter(OtpVerifyView view) {
        this.view = view;
    }

    private static boolean isOk(Response<? extends BaseResponse<?>> response) {
        return response.code() == 200 && response.body() != null && response.body().getData() != null
                && response.body().getStatus() != null && response.body().getStatus().getCode() == 0;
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

    public void submitOtp(TransactionSettlementRequest request) {
        applyDisposable(repository.settlementTelco(auth0Preference.getAccessToken(), appPreference.getLanguageCode(), request)
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onSettlementSuccess(response.body().getData());
                    } else {
                        view.onSettlementError(errorMessage(response));
                    }
                }, throwable -> view.onSettlementError(throwable.getMessage())));
    }

    public void resendOtp(String inquiryId, String phoneNumber) {
        // The repository takes the phone number first and the inquiry id second.
        applyDisposable(repository.requestOtp(phoneNumber, inquiryId)
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onInquirySuccess(response.body().getData().getReqId());
                    } else {
                        view.onError(errorMessage(response));
                    }
                }, throwable -> view.onError(throwable.getMessage())));
    }
}
