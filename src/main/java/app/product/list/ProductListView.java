/*
 * View contract for the product list: show a product response, signal that a load has finished, or
 * show an empty state.
 */
package app.product.list;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.product.ProductResponse;

public interface ProductListView extends BasePresenterViewApi {

    void showProducts(ProductResponse products);

    void onDataLoadComplete();

    void showEmptyState();
}
