/*
 * Holds the product, the chosen product item and the payment channel names for a tournament
 * ticket, and builds invoice requests from them. Setters fill the state first. Either create
 * method then copies the item id and product id into a new request, and the two differ only in the
 * invoice type string. Both need product and productItem set beforehand, or they throw
 * NullPointerException.
 */
package id.co.obrolia.page.esport.detail.model;

import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceRequest;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductResponse;

import java.io.Serializable;
import java.util.List;

public class TournamentTicketModel implements Serializable {
    private List<String> paymentChannels;
    private ProductResponse.Product product;
    private ProductItemResponse.ProductItem productItem;

    /**
     * Same as createTicketInvoiceRequest except for the "join" type; paymentChannels is not read
     * by either builder.
     */
    public EsportGenerateInvoiceRequest createJoinInvoiceRequest() {
        EsportGenerateInvoiceRequest invoiceRequest = new EsportGenerateInvoiceRequest();
        invoiceRequest.setInvoiceType("join");
        invoiceRequest.setItemId(productItem.getId());
        invoiceRequest.setProductId(product.getId());
        return invoiceRequest;
    }

    public EsportGenerateInvoiceRequest createTicketInvoiceRequest() {
        EsportGenerateInvoiceRequest invoiceRequest = new EsportGenerateInvoiceRequest();
        invoiceRequest.setInvoiceType("ticket");
        invoiceRequest.setItemId(productItem.getId());
        invoiceRequest.setProductId(product.getId());
        return invoiceRequest;
    }

    public List<String> getPaymentChannels() {
        return paymentChannels;
    }

    public ProductResponse.Product getProduct() {
        return product;
    }

    public ProductItemResponse.ProductItem getProductItem() {
        return productItem;
    }

    public void setPaymentChannels(List<String> paymentChannels) {
        this.paymentChannels = paymentChannels;
    }

    public void setProduct(ProductResponse.Product product) {
        this.product = product;
    }

    public void setProductItem(ProductItemResponse.ProductItem productItem) {
        this.productItem = productItem;
    }
}
