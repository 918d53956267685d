/*
 * Error body for a failed settlement. getStatus() returns the status block and
 * getData().getErrorMessage() returns the message. Either getter returns null when its JSON key is
 * missing.
 */
package id.co.obrolia.data.remote.response.transaction.settlement;

import id.co.obrolia.data.remote.response.BaseStatusResponse;

import java.io.Serializable;

public class TransactionSettlementErrorResponse implements Serializable {
    private Data data;
    private BaseStatusResponse status;

    public Data getData() {
        return data;
    }

    public BaseStatusResponse getStatus() {
        return status;
    }

    public static class Data implements Serializable {
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
