/*
 * Maps one transaction in a reseller customer's purchase history. Some raw fields are converted on
 * read: the payment type string becomes a PaymentMethod, the integer isTelco becomes a boolean,
 * and the purchase date string becomes a Date.
 */
package id.co.obrolia.data.remote.response.reseller.customer;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class ResellerCustomerTransactionResponse implements Serializable {

    private String customerId;
    private String customerName;
    private String email;
    private String gameId;
    /**
     * The transaction id arrives under the JSON key id_3 and is returned by getId.
     */
    @SerializedName("id_3")
    private String transactionId;
    private int isTelco;
    private String itemName;
    private String paymentName;
    private String paymentType;
    private String programName;
    private String purchaseDate;
    private String purchaseId;
    private long total;
    private String userId;

    public String getGameId() {
        return gameId;
    }

    public String getId() {
        return transactionId;
    }

    public String getItemName() {
        return itemName;
    }

    public PaymentMethod getPaymentMethod() {
        return PaymentMethod.getEnumPaymentMethod(paymentType);
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getProgramName() {
        return programName;
    }

    /**
     * Only the value 1 counts as true; 0 or any other number gives false.
     */
    public boolean isTelco() {
        return (isTelco == 1);
    }

    /**
     * Parses the string on every call rather than caching it. getPurchaseDateTime passes the same
     * string to the same parser.
     */
    public Date getPurchaseDate() {
        return DateFormatter.parseDateTime(purchaseDate);
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    /**
     * Has the same body as getPurchaseDate, so both are driven by the single purchaseDate string.
     */
    public Date getPurchaseDateTime() {
        return DateFormatter.parseDateTime(purchaseDate);
    }

    public long getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }
}
