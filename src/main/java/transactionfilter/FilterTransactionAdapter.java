/*
 * Lists transaction status options as a single-choice filter, using each option's sort order as
 * its view type. Sort order 10 inflates the load-more row and every other value inflates the
 * filter row, but only rows with 11 are bound. When a matching row is first bound, the adapter
 * preselects it from the stored filter preferences. Taps toggle selection through toggleSelection,
 * and getSelectedItem reports the result.
 */
package transactionfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.preference.AppPreference;
import app.transaction.filter.TransactionStatusOption;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.page.profile.transaction.filter.holder.FilterTransactionHistoryViewHolder;

public class FilterTransactionAdapter extends BaseAdapter<TransactionStatusOption, FilterTransactionHistoryViewHolder> {

    /**
     * Read once, when the adapter is built; it supplies the stored voucher and status filter
     * labels used for preselection.
     */
    private AppPreference appSettings = AppApplication.getAppComponent().getAppPreference();
    /**
     * Makes preselection happen only once per adapter, so the user's later toggles are not
     * overridden when rows rebind.
     */
    private boolean defaultSelectedSet = false;

    /**
     * Returns the first selected option, or null when none is selected, for example after the
     * chosen option was tapped a second time.
     */
    public TransactionStatusOption getSelectedItem() {
        for (TransactionStatusOption item : getContents()){
            if (item.isSelected()){
                return item;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterTransactionHistoryViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            // status option row
            case 11:
                TransactionStatusOption statusOption = getContent(position);

                // Labels are compared case-insensitively against both stored values. The first
                // bound row that matches either value is selected, and rows that have not been
                // bound yet are not considered.
                if (!defaultSelectedSet && (statusOption.getLabel().equalsIgnoreCase(appSettings.getTransactionFilterVoucher())
                        || statusOption.getLabel().equalsIgnoreCase(appSettings.getTransactionFilterStatusValue())) ) {
                    statusOption.setSelected(true);
                    defaultSelectedSet = true;
                }

                holder.selectedImage.setVisibility(statusOption.isSelected() ? View.VISIBLE : View.INVISIBLE);
                holder.voucherNameText.setText(statusOption.getLabel());
                // The position is stored on the row so that onItemClick can pass it to
                // toggleSelection.
                holder.itemView.setTag(R.string.item_1, position);
                holder.itemView.setOnClickListener(v -> onItemClick(v));
                break;
        }
    }

    @NonNull
    @Override
    public FilterTransactionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutFile;
        switch (viewType) {
            // load more row
            case 10:
                layoutFile = R.layout.adapter_item_load_more;
                break;
            default:
                layoutFile = R.layout.adapter_item_filter_transaction_history;
                break;
        }
        return new FilterTransactionHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutFile, parent, false));
    }

    /**
     * Flips the tapped item and clears any other selected item. The tapped item is always written
     * back, while other items are written back only when they change. Example: with A selected
     * among [A, B, C], a tap on C leaves only C selected, and a second tap on C leaves none
     * selected.
     */
    public void toggleSelection(int position) {
        for (int i = 0; i < getContents().size(); i++) {
            TransactionStatusOption item = getContent(i);
            if (i == position) {
                //toggle the selection of the clicked item
                if (item.isSelected()) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                }
                set(i, item);
            } else {
                //force any others besides current position to be unselected
                if (item.isSelected()) {
                    item.setSelected(false);
                    set(i, item);
                }
            }
        }
    }

    @Override
    public void removeLoadMore() {
        int loadMorePos = -1;
        for (int i = 0; i < getItemCount(); i++) {
            TransactionStatusOption item = getContent(i);
            if (item.getSortOrder() == 10) {
                loadMorePos = i;
                break;
            }
        }
        if (loadMorePos != -1) {
            remove(loadMorePos);
        }
    }

    private void onItemClick(View v) {
        int selectedPos = (int) v.getTag(R.string.item_1);
        toggleSelection(selectedPos);
    }

    @Override
    public int getItemViewType(int position) {
        return getContent(position).getSortOrder();
    }
}
