package redeemitem;

import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Sends the redeem inquiry for the item chosen from a voucher.
 */
public class RedeemItemPresenter extends BasePresenter {

    private final TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final RedeemItemView view;

    public RedeemItemPresenter(RedeemItemView view) {
        this.view = view;
    }

    public void redeemItem(String accessToken, String productId, String itemId, String voucherId, String redeemToken,
                           String gameId, String zoneId, String serverId) {
        applyDisposable(repository.inquiryRedeem(accessToken, appPreference.getLanguageCode(), productId, itemId,
                        voucherId, redeemToken, gameId, zoneId, serverId)
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null && response.body().getData() != null
                            && response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                        view.onInquiry(response.body().getData());
                    } else if (response.body() != null && response.body().getStatus() != null) {
                        view.showError(response.body().getStatus().getMessage());
                    } else if (response.errorBody() != null) {
                        view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
