/*
 * Serializable model bundling merchandise voucher text, image values, a long price and a
 * MerchandiseResponse; serializing it needs that response to be serializable or null.
 */
package id.co.obrolia.page.shop.landing.model;

import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse;

import java.io.Serializable;

public class StoreMerchandiseModel implements Serializable {
    private String voucherName;
    private String voucherType;
    private String gameImageUrl;
    private int voucherImageUrl;
    private long voucherPrice;
    private MerchandiseResponse merchandiseResponse;


}
