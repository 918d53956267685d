/*
 * Successful voucher redeem result: a redeem token and a voucher wrapper whose data list holds
 * VoucherData entries.
 */
package id.co.obrolia.data.remote.response.transaction.redeem;

import java.io.Serializable;
import java.util.List;

public class RedeemVoucherResponse implements Serializable {
    private String errorMessage;
    private String redeemToken;
    private Voucher voucher;

    public String getRedeemToken() {
        return redeemToken;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    /**
     * Wraps a nested data array. getData() returns null when the key is absent, so check for null
     * when reading getVoucher().getData().
     */
    public static class Voucher implements Serializable {
        private List<VoucherData> data;

        public List<VoucherData> getData() {
            return data;
        }
    }
}
