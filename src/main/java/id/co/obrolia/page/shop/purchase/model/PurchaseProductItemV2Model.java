/*
 * Wraps the telco products from one response into selectable rows, building one list per source
 * array. createAlternateSelectedModels reads the promo array and createSelectedModels reads the
 * for-you array, and both mark their rows as promo. createUnselectedModels reads the regular array
 * and marks its rows as non-promo. Every row starts unselected, a null array yields an empty list,
 * and the instance the methods are called on is never read.
 */
package id.co.obrolia.page.shop.purchase.model;

import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseProductItemV2Model implements Serializable {

    private int header;
    private boolean selected;
    /**
     * Set by the create method from the array the item came from, not from the item itself, so
     * for-you items are flagged true as well.
     */
    private boolean isPromo;
    private ProductTelcoResponse.ProductTelco productTelco;

    public List<PurchaseProductItemV2Model> createAlternateSelectedModels(ProductTelcoResponse productTelco) {

        List<PurchaseProductItemV2Model> list = new ArrayList<>();

        // A null promo array returns an empty list rather than throwing; a null productTelco
        // argument still throws NullPointerException.
        if (productTelco.getPromo() != null) {
            for (ProductTelcoResponse.ProductTelco item : productTelco.getPromo()) {
                PurchaseProductItemV2Model model = new PurchaseProductItemV2Model();
                model.setProductTelco(item);
                model.setPromo(true);
                model.setSelected(false);

                list.add(model);
            }
        }

        return list;
    }

    public List<PurchaseProductItemV2Model> createSelectedModels(ProductTelcoResponse productTelco) {

        List<PurchaseProductItemV2Model> list = new ArrayList<>();

        if (productTelco.getForYou() != null) {
            for (ProductTelcoResponse.ProductTelco item : productTelco.getForYou()) {
                PurchaseProductItemV2Model model = new PurchaseProductItemV2Model();
                model.setProductTelco(item);
                model.setPromo(true);
                model.setSelected(false);

                list.add(model);
            }
        }

        return list;
    }

    public List<PurchaseProductItemV2Model> createUnselectedModels(ProductTelcoResponse productTelco) {

        List<PurchaseProductItemV2Model> list = new ArrayList<>();

        if (productTelco.getRegular() != null) {
            for (ProductTelcoResponse.ProductTelco item : productTelco.getRegular()) {
                PurchaseProductItemV2Model model = new PurchaseProductItemV2Model();
                model.setProductTelco(item);
                // Regular items are the only rows created with isPromo false.
                model.setPromo(false);
                model.setSelected(false);

                list.add(model);
            }
        }

        return list;
    }


    public int getHeader() {
        return header;
    }

    public ProductTelcoResponse.ProductTelco getProductTelco() {
        return productTelco;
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

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
