/*
 * Holds one voucher's logo, name, item, price and selection flag as Serializable state.
 */
package id.co.obrolia.page.shop.redeem_voucher.model;

import java.io.Serializable;

public class RedeemVoucherModel implements Serializable {
    private String voucherLogo;
    private String voucherName;
    private String voucherItem;
    private String voucherPrice;
    private boolean voucherSelected;
}
