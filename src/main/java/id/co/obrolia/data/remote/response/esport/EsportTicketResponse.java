/*
 * Ticket purchase details: a product id, an item id and a list of payment channel strings, each
 * with a getter and setter. The channel list is stored and returned as the same object, so edits
 * through getPaymentChannels change this response.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class EsportTicketResponse implements Serializable {

    private String productId;
    private String itemId;
    private List<String> paymentChannels;

    public String getItemId() {
        return itemId;
    }

    public List<String> getPaymentChannels() {
        return paymentChannels;
    }

    public String getProductId() {
        return productId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPaymentChannels(List<String> paymentChannels) {
        this.paymentChannels = paymentChannels;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
