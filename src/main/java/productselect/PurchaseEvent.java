package productselect;

import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

/**
 * Sticky event the purchase hosts post with the current purchase model (GoPay path).
 */
public class PurchaseEvent {

    private final PurchaseModel purchaseModel;

    public PurchaseEvent(PurchaseModel purchaseModel) {
        this.purchaseModel = purchaseModel;
    }

    public PurchaseModel getPurchaseModel() {
        return purchaseModel;
    }
}
