/*
 * Selectable filter option holding an id, a label, a sort order and a selected flag, built either
 * from fixed transaction statuses or from products.
 */
package app.transaction.filter;

import android.content.Context;

import id.co.obrolia.constants.TransactionStatus;
import id.co.obrolia.data.remote.response.product.ProductResponse;
import id.co.obrolia.helper.view.ContentHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransactionStatusOption implements Serializable {
    private String statusId;
    private String label;
    private int sortOrder;
    private boolean selected;

    /**
     * Returns paid, failed and pending options in that order, with translated labels and none
     * selected.
     */
    public static List<TransactionStatusOption> createStatusOptions(Context context) {
        List<TransactionStatusOption> retVal = new ArrayList<>();

        retVal.add(new TransactionStatusOption(TransactionStatus.PAID.getStatus(),
            ContentHelper.getTranslation("transaction_label_status_paid"),
            false));
        retVal.add(new TransactionStatusOption(TransactionStatus.FAILED.getStatus(),
            ContentHelper.getTranslation("transaction_label_status_failed"),
            false));
        retVal.add(new TransactionStatusOption(TransactionStatus.PENDING.getStatus(),
            ContentHelper.getTranslation("transaction_label_status_pending"),
            false));
        return retVal;
    }

    public TransactionStatusOption() {
        // Options built without arguments sort as 10, and those from the three-argument
        // constructor sort as 11.
        this.sortOrder = 10;
    }

    /**
     * Maps each product's id and name to an unselected option in list order; an empty list gives
     * an empty result.
     */
    public List<TransactionStatusOption> fromProducts(List<ProductResponse.Product> data) {
        List<TransactionStatusOption> retVal = new ArrayList<>();
        for (ProductResponse.Product item : data) {
            retVal.add(new TransactionStatusOption(item.getId(), item.getName(), false));
        }
        return retVal;
    }

    public TransactionStatusOption(String statusId, String label, boolean selected) {
        this.statusId = statusId;
        this.label = label;
        this.selected = selected;
        this.sortOrder = 11;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getLabel() {
        return label;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
