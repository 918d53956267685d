/*
 * Holds the reply of a failed inquiry: a BaseStatusResponse status and a data block whose only
 * field is the error message.
 */
package id.co.obrolia.data.remote.response.transaction.inquiry;

import id.co.obrolia.data.remote.response.BaseStatusResponse;

import java.io.Serializable;

public class TransactionInquiryErrorResponse implements Serializable {

    private BaseStatusResponse status;

    private Data data;

    public Data getData() {
        return data;
    }

    public BaseStatusResponse getStatus() {
        return status;
    }

    public static class Data implements Serializable {
        private String errorMessage;

        /**
         * Gson leaves this null when the data block has no errorMessage key.
         */
        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
