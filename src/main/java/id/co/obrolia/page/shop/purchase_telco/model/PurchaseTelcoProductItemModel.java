/*
 * Turns each section of a telco product response into a flat list of row models for a product
 * picker, with one factory method per section. Every factory keeps the section's order, starts
 * each row unselected, and returns an empty list when that section is null. The promo sections
 * mark their rows as promo and tag them with a type string that callers read through getPromoType;
 * regular rows carry no tag. The factories use only their argument, so a blank instance can call
 * any of them.
 */
package id.co.obrolia.page.shop.purchase_telco.model;

import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseTelcoProductItemModel implements Serializable {

    private int header;
    private ProductTelcoResponse.ProductTelco productTelco;
    private boolean isPromo;
    /**
     * Set to "for_you", "flashsale" or "promo" by the promo factories; stays null for rows built
     * by createOtherItems.
     */
    private String promoType;
    private boolean selected;

    /**
     * Builds rows tagged "for_you" from getForYou(). Only the section is null-checked, so a null
     * response argument throws NullPointerException.
     */
    public List<PurchaseTelcoProductItemModel> createForYouItems(ProductTelcoResponse productTelco) {
        List<PurchaseTelcoProductItemModel> items = new ArrayList<>();
        if(productTelco.getForYou() != null){
            for (ProductTelcoResponse.ProductTelco item : productTelco.getForYou()) {
                PurchaseTelcoProductItemModel itemModel = new PurchaseTelcoProductItemModel();
                itemModel.setProductTelco(item);
                itemModel.setPromo(true);
                itemModel.setPromoType("for_you");
                itemModel.setSelected(false);
                items.add(itemModel);
            }
        }

        return items;
    }

    /**
     * Maps the alvaNo section, tagging its rows "flashsale" rather than "limited".
     */
    public List<PurchaseTelcoProductItemModel> createFlashSaleItems(ProductTelcoResponse productTelco) {
        List<PurchaseTelcoProductItemModel> items = new ArrayList<>();
        if(productTelco.getAlvaNo() != null){
            for (ProductTelcoResponse.ProductTelco item : productTelco.getAlvaNo()) {
                PurchaseTelcoProductItemModel itemModel = new PurchaseTelcoProductItemModel();
                itemModel.setProductTelco(item);
                itemModel.setPromo(true);
                itemModel.setPromoType("flashsale");
                itemModel.setSelected(false);
                items.add(itemModel);
            }
        }

        return items;
    }

    /**
     * Same mapping as the other promo factories, applied to getPromo() with the tag "promo".
     */
    public List<PurchaseTelcoProductItemModel> createPromoItems(ProductTelcoResponse productTelco) {
        List<PurchaseTelcoProductItemModel> items = new ArrayList<>();
        if(productTelco.getPromo() != null){
            for (ProductTelcoResponse.ProductTelco item : productTelco.getPromo()) {
                PurchaseTelcoProductItemModel itemModel = new PurchaseTelcoProductItemModel();
                itemModel.setProductTelco(item);
                itemModel.setPromo(true);
                itemModel.setPromoType("promo");
                itemModel.setSelected(false);
                items.add(itemModel);
            }
        }

        return items;
    }

    /**
     * Regular rows get isPromo false and never have promoType set, so their tag stays null.
     * Callers that tell rows apart should check isPromo before reading the tag.
     */
    public List<PurchaseTelcoProductItemModel> createOtherItems(ProductTelcoResponse productTelco) {
        List<PurchaseTelcoProductItemModel> items = new ArrayList<>();
        if(productTelco.getRegular() != null){
            for (ProductTelcoResponse.ProductTelco item : productTelco.getRegular()) {
                PurchaseTelcoProductItemModel itemModel = new PurchaseTelcoProductItemModel();
                itemModel.setProductTelco(item);
                itemModel.setPromo(false);
                itemModel.setSelected(false);
                items.add(itemModel);
            }
        }

        return items;
    }

    public int getHeader() {
        return header;
    }

    public ProductTelcoResponse.ProductTelco getProductTelco() {
        return productTelco;
    }

    public String getPromoType() {
        return promoType;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setProductTelco(ProductTelcoResponse.ProductTelco productTelco) {
        this.productTelco = productTelco;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
