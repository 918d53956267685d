/*
 * Plain holder of a voucher's selection flag, image URL, price and item; no methods.
 */
package id.co.obrolia.page.shop.purchase.model;

public class PurchaseVoucherItemModel {

    private boolean selected;
    private String gameImageUrl;
    private long voucherPrice;
    private String voucherItem;

}
