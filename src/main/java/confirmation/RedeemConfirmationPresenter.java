package confirmation;

import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Settles a redeem inquiry; the settlement response goes on to the status screen, which decides
 * the outcome from the transaction status.
 */
public class RedeemConfirmationPresenter extends BasePresenter {

    private final TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final RedeemConfirmationView view;

    public RedeemConfirmationPresenter(RedeemConfirmationView view) {
        this.view = view;
    }

    public void confirmRedeem(String accessToken, String inquiryId, String redeemToken, String transactionId, String email) {
        applyDisposable(repository.settlementRedeem(accessToken, appPreference.getLanguageCode(), inquiryId, redeemToken,
                        transactionId, email)
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null && response.body().getData() != null
                            && response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                        view.onPurchaseSettlement(response.body().getData());
                    } else {
                        view.onDismiss();
                    }
                }, throwable -> view.onDismiss()));
    }
}
