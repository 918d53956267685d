package uy;

import app.auth3.ProductRepository;
import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryRequest;

import retrofit2.Response;

/**
 * The phone-credit purchase requests: the telco product, the vouchers offered to a phone number,
 * and the inquiry for the chosen voucher and payment channel.
 */
public class PurchaseTelcoPresenter extends BasePresenter {

    private final ProductRepository productRepository = AppApplication.getAppComponent().getProductRepository();
    private final TransactionRepository transactionRepository = AppApplication.getAppComponent().getTransactionRepository();
    private final Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final PurchaseTelcoPresenterView view;

    public PurchaseTelcoPresenter(PurchaseTelcoPresenterView view) {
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

    public void loadProduct(String productId) {
        applyDisposable(productRepository.getTelcoProductContent(productId)
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onProductLoaded(response.body().getData());
                    } else {
                        view.showErrorMessage(errorMessage(response));
                    }
                }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    public void submitPhoneNumber(String productId, String phoneNumber) {
        view.hideEligibleText();
        applyDisposable(productRepository.getTelcoProductItems(productId, phoneNumber, auth0Preference.getAccessToken())
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.showTelcoProducts(response.body().getData());
                    } else {
                        view.showErrorMessage(errorMessage(response));
                    }
                }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    public void submitInquiry(TransactionTelcoInquiryRequest request) {
        view.onPaymentProcessing();
        applyDisposable(transactionRepository.inquiryTelco(auth0Preference.getAccessToken(), appPreference.getLanguageCode(), request)
                .subscribe(response -> {
                    if (isOk(response)) {
                        view.onInquirySuccess(response.body().getData());
                    } else {
                        view.showErrorMessage(errorMessage(response));
                    }
                }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }
}
