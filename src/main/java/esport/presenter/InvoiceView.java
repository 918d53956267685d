/*
 * Callbacks InvoicePresenter uses for the fetched product details and for a generated invoice.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;

import java.util.List;

public interface InvoiceView extends BasePresenterViewApi {

    void showProducts(List<ProductItemResponse> responses);
    void showInvoice(EsportGenerateInvoiceResponse response);

}
