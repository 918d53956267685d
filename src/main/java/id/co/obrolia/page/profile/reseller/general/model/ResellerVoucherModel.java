/*
 * Serializable holder for one voucher's name, price, and game and voucher image URLs.
 */
package id.co.obrolia.page.profile.reseller.general.model;

import java.io.Serializable;

public class ResellerVoucherModel implements Serializable {
    private String gameImageUrl;
    private String voucherName;
    private String voucherImageUrl;
    private long voucherPrice;
}
