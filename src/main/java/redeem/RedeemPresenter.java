package redeem;

import app.auth3.TransactionRepository;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Looks up a voucher code: the redeem service answers with the voucher and its redeem token.
 */
public class RedeemPresenter extends BasePresenter {

    private final TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final RedeemView view;

    public RedeemPresenter(RedeemView view) {
        this.view = view;
    }

    public void redeemVoucher(String code) {
        // The repository's first argument is the voucher code (the {code} path segment), the
        // second the language.
        applyDisposable(repository.getVoucherList(code, appPreference.getLanguageCode())
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null && response.body().getData() != null
                            && response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                        view.showVoucher(response.body().getData());
                    } else if (response.body() != null && response.body().getStatus() != null) {
                        view.showError(response.body().getStatus().getMessage());
                    } else if (response.errorBody() != null) {
                        view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
