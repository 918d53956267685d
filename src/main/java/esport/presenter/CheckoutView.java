/*
 * Success callbacks CheckoutPresenter invokes: the invoice data and the product list data.
 * Failures go through the view methods inherited from BasePresenterViewApi.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;

public interface CheckoutView extends BasePresenterViewApi {

	void onInvoiceLoaded(EsportGenerateInvoiceResponse response);

	void onProductLoaded(ProductResponse response);

}
