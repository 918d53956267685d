/*
 * Holds one transaction from a reseller's sales summary: buyer, item, payment, program name and
 * amount. Only some fields have getters, and the purchase date stays a string until it is
 * requested.
 */
package id.co.obrolia.data.remote.response.reseller.transaction;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class ResellerSummaryTransactionDetailResponse implements Serializable {
    private String id_3;
    private String email;
    private String customerName;
    private String itemName;
    private String gameId;
    private String customerId;
    private String userId;
    private String purchaseId;
    private String paymentType;
    private long total;
    private String paymentName;
    private String purchaseDate;
    private String programName;

    public String getCustomerName() {
        return customerName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getProgramName() {
        return programName;
    }

    /**
     * Calls parseDateTime rather than the parseDate used by the sales program classes, so the
     * string is read as a date with a time part.
     */
    public Date getPurchaseDate() {
        return DateFormatter.parseDateTime(purchaseDate);
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    /**
     * The amount is a whole long, unlike the double totals in ResellerSummaryTransactionResponse.
     */
    public long getTotal() {
        return total;
    }
}
