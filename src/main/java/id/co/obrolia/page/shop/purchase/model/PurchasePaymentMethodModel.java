/*
 * Describes one payment option: its payment method and logo resource are fixed at construction. A
 * channel, product item, image URL, enabled flag and selected flag are set later by callers. A new
 * instance reads as unselected and disabled, and getPaymentChannel returns null until the setters
 * change them.
 */
package id.co.obrolia.page.shop.purchase.model;

import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;

public class PurchasePaymentMethodModel {

    private boolean enable;
    private ProductItemResponse.ProductItem productItem;
    private PaymentMethodResponse.PaymentChannel paymentChannel;
    private PaymentMethod paymentMethod;
    private int imageResource;
    private String imageUrl;
    private String promoImageUrl;
    private boolean selected;

    /**
     * imageUrl, promoImageUrl and productItem also start null, as object fields do by default.
     */
    public PurchasePaymentMethodModel(PaymentMethod paymentMethod, int imageResource) {
        this.paymentMethod = paymentMethod;
        this.imageResource = imageResource;
        this.selected = false;
        this.enable = false;
        this.paymentChannel = null;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PaymentMethodResponse.PaymentChannel getPaymentChannel() {
        return paymentChannel;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public ProductItemResponse.ProductItem getProductItem() {
        return productItem;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Returns this so it can be chained after the constructor, as in new
     * PurchasePaymentMethodModel(method, res).setEnable(true); setSelected returns void.
     */
    public PurchasePaymentMethodModel setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPaymentChannel(PaymentMethodResponse.PaymentChannel paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setProductItem(ProductItemResponse.ProductItem productItem) {
        this.productItem = productItem;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
