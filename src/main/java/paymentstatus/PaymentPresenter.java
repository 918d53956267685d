package paymentstatus;

import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Hands the result a payment web page returned (LinkAja's trxId, receiptNumber, refNum, src) to
 * the server's payment callback and reports the status code of its answer. A failed or unanswered
 * call reports nothing, so the page keeps polling.
 */
public class PaymentPresenter extends BasePresenter {

    private final TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
    private final Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final PaymentStatusView view;

    public PaymentPresenter(PaymentStatusView view) {
        this.view = view;
    }

    public void fetchStatus(String trxId, String receiptNumber, String refNumber, String src) {
        applyDisposable(repository.paymentCallback(auth0Preference.getAccessToken(), appPreference.getLanguageCode(),
                        trxId, receiptNumber, refNumber, src)
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() != null) {
                        view.onPaymentStatus(response.body().getStatus().getCode());
                    }
                }, throwable -> { }));
    }
}
