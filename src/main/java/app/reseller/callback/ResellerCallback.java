/*
 * Callback with three selection hooks, one each for a reseller customer model, a product and a
 * reseller program model; an implementer must supply all three.
 */
package app.reseller.callback;

import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;

public interface ResellerCallback {
    void onResellerCustomerSelected(ResellerCustomerModel resellerCustomerModel);

    void onProductSelected(ProductResponse.Product product);

    void onResellerProgramSelected(ResellerProgramModel resellerProgramModel);
}
