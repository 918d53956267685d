package promo;

import app.auth3.ProductRepository;
import app.auth3.PromotionRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Loads one promotion by its id, and the product it belongs to. A promotion the server does not
 * return (any answer without data, or a failed call) is reported as not found.
 */
public class PromotionPresenter extends BasePresenter {

    private final PromotionRepository promotionRepository = AppApplication.getAppComponent().getPromotionRepository();
    private final ProductRepository productRepository = AppApplication.getAppComponent().getProductRepository();
    private final AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
    private final Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private final DetailPromoView view;

    public PromotionPresenter(DetailPromoView view) {
        this.view = view;
    }

    public void getPromotionDetail(String promotionId) {
        view.onLoading(true);
        applyDisposable(promotionRepository.getPromotion(promotionId, appPreference.getLanguageCode())
                .subscribe(response -> {
                    view.onLoading(false);
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onPromotionLoaded(response.body().getData());
                    } else {
                        view.onPromotionNotFound();
                    }
                }, throwable -> {
                    view.onLoading(false);
                    view.onPromotionNotFound();
                }));
    }

    public void getProductDetail(String productId) {
        applyDisposable(productRepository.getProductDetail(productId, auth0Preference.getAccessToken())
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onProductLoaded(response.body().getData());
                    }
                }, throwable -> {
                }));
    }
}
