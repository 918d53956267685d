package presenter;

import app.auth3.ResellerRepository;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Loads the reseller's monthly summaries between two months (ResellerRepository.getSummaryTransactions,
 * sorted by the given field and order). Only an HTTP 200 answer with data reaches the table; a failed
 * call is printed.
 */
public class ResellerTransactionHistoryPresenter extends BasePresenter {

    private final ResellerRepository repository = AppApplication.getAppComponent().getResellerRepository();
    private final Auth0Preference authPreference = AppApplication.getAppComponent().getAuth0Preference();
    private final ResellerTransactionHistoryView view;

    public ResellerTransactionHistoryPresenter(ResellerTransactionHistoryView view) {
        this.view = view;
    }

    public void loadSummaryTransaction(String startMonth, String endMonth, String sortBy, String sort) {
        applyDisposable(repository.getSummaryTransactions(authPreference.getAccessToken(), startMonth, endMonth, sortBy, sort)
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.showTransactions(response.body().getData());
                    }
                }, Throwable::printStackTrace));
    }
}
