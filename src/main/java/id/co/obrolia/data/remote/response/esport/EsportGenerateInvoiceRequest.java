/*
 * Request for creating an invoice, naming the product and item and carrying the buyer's phone,
 * email and invoice type. Each value is set through its own setter, and no check or default is
 * applied.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class EsportGenerateInvoiceRequest implements Serializable {

    private String itemId;
    private String phone;
    private String invoiceType;
    private String productId;
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
