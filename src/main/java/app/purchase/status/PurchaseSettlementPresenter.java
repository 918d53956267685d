package app.purchase.status;

import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse;
import retrofit2.Response;

/** Checks one transaction's status for the settlement screen that polls it. */
public class PurchaseSettlementPresenter extends BasePresenter {

    private final PurchaseSettlementView view;
    private final TransactionRepository transactionRepository = AppApplication.getAppComponent().getTransactionRepository();
    private final Auth0Preference authStore = AppApplication.getAppComponent().getAuth0Preference();
    private final AppPreference sessionStore = AppApplication.getAppComponent().getAppPreference();

    public PurchaseSettlementPresenter(PurchaseSettlementView view) {
        this.view = view;
    }

    public void checkTransactionStatus(String transactionId) {
        applyDisposable(transactionRepository.getTransactionStatus(
                authStore.getAccessToken(),
                sessionStore.getLanguageCode(),
                transactionId)
                .doOnSubscribe(subscription -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(this::handleStatusResponse, error -> view.onStatusCheckFailed()));
    }

    private void handleStatusResponse(Response<BaseResponse<TransactionStatusResponse>> response) {
        if (response.code() == 200 && response.body() != null && response.body().getStatus() != null
                && response.body().getStatus().getCode() == 0 && response.body().getData() != null) {
            view.onTransactionStatusLoaded(response.body().getData().getTransactionStatus());
        } else {
            view.onStatusCheckFailed();
        }
    }
}
