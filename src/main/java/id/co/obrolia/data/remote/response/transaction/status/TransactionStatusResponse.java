package id.co.obrolia.data.remote.response.transaction.status;

import id.co.obrolia.constants.TransactionStatus;

import java.io.Serializable;

/**
 * Status arrives as free text; getTransactionStatus turns it into an enum constant.
 */
public class TransactionStatusResponse implements Serializable {

    private String message;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public TransactionStatus getTransactionStatus() {
        // Matches the status ignoring case, as the settlement response does; an unknown or missing
        // status yields null.
        return TransactionStatus.getEnumTransactionStatus(status);
    }
}
