/*
 * Invoice returned after generation and mapped by Gson: the JSON key "id" fills invoiceId and
 * "isExpired" fills expired. Missing keys leave the strings null and expired false.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EsportGenerateInvoiceResponse implements Serializable {

    @SerializedName("id")
    private String invoiceId;
    private String productId;
    private String itemId;
    @SerializedName("isExpired")
    private boolean expired;
    private String paymentChannelId;
    private String ticketNumber;
    private String token;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getProductId() {
        return productId;
    }

}
