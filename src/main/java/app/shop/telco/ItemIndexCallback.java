/*
 * Callback interface that reports the index of a selected item.
 */
package app.shop.telco;

public interface ItemIndexCallback {
    void onItemSelected(int index);
}
