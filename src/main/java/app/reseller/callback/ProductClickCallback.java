/*
 * Callback receiving the ProductResponse.Product passed to onProductClicked.
 */
package app.reseller.callback;

import id.co.obrolia.data.remote.response.product.ProductResponse;

public interface ProductClickCallback {
    void onProductClicked(ProductResponse.Product product);
}
