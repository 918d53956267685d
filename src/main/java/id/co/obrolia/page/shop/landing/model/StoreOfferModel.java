/*
 * Serializable record of a store offer: voucher name and BoosterModule type, icon URL, an int
 * offerImageUrl, offer name and a long price, with the name exposed by getVoucherName.
 */
package id.co.obrolia.page.shop.landing.model;

import java.io.Serializable;

import component.BoosterModule;

public class StoreOfferModel implements Serializable {
    private String voucherName;
    private BoosterModule voucherType;
    private String iconVoucherUrl;
    private int offerImageUrl;
    private String offerName;
    private long price;

    public String getVoucherName() {
        return voucherName;
    }

    public BoosterModule getVoucherType() {
        return null;
    }


}
