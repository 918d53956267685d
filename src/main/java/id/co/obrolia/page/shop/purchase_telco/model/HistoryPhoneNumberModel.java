/*
 * Holds one phone number from the purchase history together with a selection flag that every new
 * instance starts with false and callers can toggle.
 */
package id.co.obrolia.page.shop.purchase_telco.model;

public class HistoryPhoneNumberModel {

    private String number;
    private transient boolean isSelected;

    public HistoryPhoneNumberModel(String number) {
        this.number = number;
        this.isSelected = false;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
