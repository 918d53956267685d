/*
 * Callbacks for InvoicePresenter2: the generated invoice, and the product details that came back
 * with data, which may be an empty list.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;

import java.util.List;

public interface InvoiceView2 extends BasePresenterViewApi {

	void onInvoiceLoaded(EsportGenerateInvoiceResponse response);

	void onProductsLoaded(List<ProductItemResponse> response);

}
