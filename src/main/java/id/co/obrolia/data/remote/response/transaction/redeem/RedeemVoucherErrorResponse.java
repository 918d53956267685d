/*
 * Body returned when redeeming a voucher fails. The message comes from
 * getData().getErrorMessage(), and getData() returns null if the JSON has no data key.
 */
package id.co.obrolia.data.remote.response.transaction.redeem;

import id.co.obrolia.data.remote.response.BaseStatusResponse;

import java.io.Serializable;

public class RedeemVoucherErrorResponse implements Serializable {
    private Data data;
    private BaseStatusResponse status;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
