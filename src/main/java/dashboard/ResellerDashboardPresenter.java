package dashboard;

import app.auth3.ProductRepository;
import app.auth3.ResellerRepository;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * The reseller dashboard's loads, one step after another as the dashboard asks for them:
 * loadSalesProgram loads the sales programs and then the total incentive; after the incentive the
 * dashboard calls loadIncentive, which loads the favourite customers; after the customers it calls
 * loadCustomers, the end of the chain, which has nothing more to load. searchProducts checks a
 * voucher's version (ProductRepository.getNonTelcoProductVersion): version 2 opens the V2 purchase,
 * any other the standard one (as CustomerDetailPresenter).
 */
public class ResellerDashboardPresenter extends BasePresenter {

    private final ResellerRepository repository = AppApplication.getAppComponent().getResellerRepository();
    private final ProductRepository productRepository = AppApplication.getAppComponent().getProductRepository();
    private final Auth0Preference authPreference = AppApplication.getAppComponent().getAuth0Preference();
    private final ResellerDashboardView view;

    public ResellerDashboardPresenter(ResellerDashboardView view) {
        this.view = view;
    }

    public void loadSalesProgram() {
        applyDisposable(repository.getSalesPrograms(authPreference.getAccessToken())
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onSalesProgramLoaded(response.body().getData());
                    } else {
                        view.onEmptyState();
                    }
                    loadTotalIncentive();
                }, throwable -> {
                    view.onNetworkFailure(throwable.getMessage(), false);
                    loadTotalIncentive();
                }));
    }

    private void loadTotalIncentive() {
        applyDisposable(repository.getTotalIncentive(authPreference.getAccessToken())
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onIncentiveLoaded(response.body().getData());
                    } else {
                        view.onIncentiveFailed();
                    }
                }, throwable -> view.onIncentiveFailed()));
    }

    /** The step after the incentive: the favourite customers. */
    public void loadIncentive() {
        applyDisposable(repository.getFavouriteCustomers(authPreference.getAccessToken(), true, getPageLimit(), getPage())
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onCustomersLoaded(response.body().getData());
                    } else {
                        view.onCustomersFailed();
                    }
                }, throwable -> view.onCustomersFailed()));
    }

    /** The step after the customers: the chain ends there. */
    public void loadCustomers() {
    }

    public void searchProducts(String productId) {
        applyDisposable(productRepository.getNonTelcoProductVersion(productId, authPreference.getAccessToken())
                .doOnSubscribe(s -> view.onLoadingDialog(true))
                .doFinally(() -> view.onLoadingDialog(false))
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        if (response.body().getData().getVersion() != 2) {
                            view.openGameVoucher(productId);
                        } else {
                            view.openGameVoucherV2(productId);
                        }
                    } else {
                        view.onFailure(response.message());
                    }
                }, throwable -> view.onNetworkFailure(throwable.getMessage(), false)));
    }
}
