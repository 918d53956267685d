/*
 * One voucher entry from the redeem list, pairing its parsed detail with a selection flag kept
 * only on the client.
 */
package id.co.obrolia.data.remote.response.transaction.redeem;

import java.io.Serializable;

public class VoucherData implements Serializable {
    private int counter;
    private DetailVoucher detailVoucher;
    private String id;
    /**
     * Because the field is transient, Gson parsing and Java serialization skip it. It therefore
     * starts false on every freshly parsed or deserialized copy.
     */
    private transient boolean isVoucherSelected;
    private String programId;

    public DetailVoucher getDetailVoucher() {
        return detailVoucher;
    }

    public boolean isVoucherSelected() {
        return isVoucherSelected;
    }

    public void setVoucherSelected(boolean voucherSelected) {
        isVoucherSelected = voucherSelected;
    }
}
