/*
 * Callback receiving the ProductResponse.Product passed to onProductSelected.
 */
package app.reseller.callback;

import id.co.obrolia.data.remote.response.product.ProductResponse;

public interface ProductCallback {
    void onProductSelected(ProductResponse.Product product);
}
