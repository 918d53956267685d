/*
 * Loads products from the repository for a product list screen and reports loading, results, empty
 * states and errors to the view. All three requests call the same repository search with the
 * stored access token, the type "all" and the inherited page settings. They differ in the query
 * text and in how they treat empty or unsuccessful bodies. Each subscription goes to
 * applyDisposable, and the search subscription is also kept in a field so that cancelRequests can
 * dispose it.
 */
package app.product.list;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

import java.net.HttpURLConnection;

import io.reactivex.disposables.Disposable;

import app.auth3.ProductRepository;

public class ProductListPresenter extends BasePresenter {

    private ProductListView view;
    private ProductRepository repository;
    private Auth0Preference cache;
    private Disposable disposable;

    public ProductListPresenter(ProductListView view) {
        this.view = view;
        // The repository and the token store come from the application component, so that
        // component must be built before this presenter.
        this.repository = AppApplication.getAppComponent().getProductRepository();
        this.cache = AppApplication.getAppComponent().getAuth0Preference();
    }

    /**
     * Disposes only the subscription held in the field, which only searchProducts sets; load and
     * refresh subscriptions are not stored there.
     */
    public void cancelRequests() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void loadProducts() {
        // A null query fetches the unfiltered list; a 200 response with a body is shown as-is,
        // with no empty check.
        applyDisposable(repository.searchProducts(false, cache.getAccessToken(),
            "all", null, pageLimit, page).doOnSubscribe(subscription -> {
            view.onLoading(true);
        }).doFinally(() -> {
            view.onLoading(false);
        }).subscribe(response -> {
            if (response.code() == HttpURLConnection.HTTP_OK &&
                response.body() != null) {
                view.showProducts(response.body().getData());
            } else {
                view.onFailure(response.message());
            }
        }, error -> {
            view.onNetworkFailure(error.getMessage(), false);
        }));
    }

    public void searchProducts(String query) {
        // Kept in the field so that cancelRequests can stop this search.
        disposable = repository.searchProducts(
            false, cache.getAccessToken(), "all", query, pageLimit, page)
            .doOnRequest(response -> {
                view.onLoading(true);
            }).doOnTerminate(() -> {
                view.onLoading(false);
                view.onDataLoadComplete();
            }).subscribe(response -> {
                if (response.code() == HttpURLConnection.HTTP_OK &&
                    response.body() != null) {
                    // Success needs both data and a status code of 0; anything else arriving with
                    // a 200 shows the empty state rather than an error.
                    if (response.body().getData() != null &&
                        response.body().getStatus().getCode() == 0) {
                        view.showProducts(response.body().getData());
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    view.onFailure(response.message());
                }
            }, error -> {
                view.onNetworkFailure(error.getMessage(), false);
            });
        applyDisposable(disposable);
    }

    public void refreshProducts() {
        applyDisposable(repository.searchProducts(false, cache.getAccessToken(),
            "all", null, pageLimit, page)
            .doOnSubscribe(subscription -> {
                view.onLoading(true);
            }).doOnTerminate(() -> {
                view.onLoading(false);
                view.onDataLoadComplete();
            }).subscribe(response -> {
                if (response.code() == HttpURLConnection.HTTP_OK &&
                    response.body() != null) {
                    if (response.body().getData() != null) {
                        // An empty list shows the empty state, while a missing data object is
                        // reported as a failure with the HTTP message.
                        if (response.body().getData().getData().size() > 0) {
                            view.showProducts(response.body().getData());
                        } else {
                            view.showEmptyState();
                        }
                    } else {
                        view.onFailure(response.message());
                    }
                } else {
                    view.onFailure(response.message());
                }
            }, error -> {
                // On network errors the view first switches to the empty state and then gets the
                // error message.
                view.showEmptyState();
                view.onNetworkFailure(error.getMessage(), false);
            }));
    }
}
