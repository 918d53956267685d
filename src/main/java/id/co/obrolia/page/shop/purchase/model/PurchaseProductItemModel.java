/*
 * Sorts a flat list of product items into four display groups and wraps each kept item with a
 * selection flag that starts false. Each create method builds a fresh list and never reads the
 * instance it is called on, so any instance can act as the factory. The four filters overlap and
 * leave gaps. A promo item with an empty type that is also for-you appears in both
 * createRegularModels and createPromoModels. A promo item that is not for-you and has a type such
 * as "bundle" appears in none.
 */
package id.co.obrolia.page.shop.purchase.model;

import id.co.obrolia.data.remote.response.product.ProductItemResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PurchaseProductItemModel implements Serializable {

    private int header;
    private boolean selected;
    private ProductItemResponse.ProductItem productItem;

    public List<PurchaseProductItemModel> createFlashSaleModels(List<ProductItemResponse.ProductItem> productItems) {

        List<PurchaseProductItemModel> list = new ArrayList<>();

        // A null productItems throws NullPointerException at this loop; an empty list returns an
        // empty list.
        for (ProductItemResponse.ProductItem item : productItems) {
            PurchaseProductItemModel model = new PurchaseProductItemModel();
            model.setProductItem(item);
            model.setSelected(false);

            // isNotEmpty rejects a null type before equals is reached; the match is
            // case-sensitive, so an item typed "FlashSale" is left out.
            if (item.isPromo() && StringUtils.isNotEmpty(item.getPromoType()) && item.getPromoType().equals("flashsale")) {
                list.add(model);
            }
        }

        return list;
    }

    public List<PurchaseProductItemModel> createPromoModels(List<ProductItemResponse.ProductItem> productItems) {

        List<PurchaseProductItemModel> list = new ArrayList<>();

        for (ProductItemResponse.ProductItem item : productItems) {
            PurchaseProductItemModel model = new PurchaseProductItemModel();
            model.setProductItem(item);
            model.setSelected(false);

            // Only the for-you flag decides here; promo and type are not checked, so a for-you
            // flash-sale item lands here and in the flash-sale group.
            if (item.isForYou()) {
                list.add(model);
            }
        }

        return list;
    }

    public List<PurchaseProductItemModel> createRegularModels(List<ProductItemResponse.ProductItem> productItems) {

        List<PurchaseProductItemModel> list = new ArrayList<>();

        for (ProductItemResponse.ProductItem item : productItems) {
            PurchaseProductItemModel model = new PurchaseProductItemModel();
            model.setProductItem(item);
            model.setSelected(false);

            if (item.isPromo()) {

                // isEmpty is true for both null and "", so an untyped promo item lands here
                // whichever form its missing type takes.
                if (StringUtils.isEmpty(item.getPromoType())) {
                    list.add(model);
                }
            }
        }

        return list;
    }

    public List<PurchaseProductItemModel> createStandardModels(List<ProductItemResponse.ProductItem> productItems) {

        List<PurchaseProductItemModel> list = new ArrayList<>();

        for (ProductItemResponse.ProductItem item : productItems) {
            PurchaseProductItemModel model = new PurchaseProductItemModel();
            model.setProductItem(item);
            model.setSelected(false);

            // Keeps only items with both flags false, so this group never overlaps the for-you,
            // flash-sale or untyped-promo groups.
            if (!item.isPromo() && !item.isForYou()) {
                list.add(model);
            }
        }

        return list;
    }


    public int getHeader() {
        return header;
    }

    public ProductItemResponse.ProductItem getProductItem() {
        return productItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setProductItem(ProductItemResponse.ProductItem productItem) {
        this.productItem = productItem;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
