/*
 * Adapts transaction responses to a table view, with one text or button cell per column, column
 * headers given as strings, and no row headers. The cell view type depends only on the position
 * passed in: 5 gets the button layout and every other value the text layout. The bind step fills
 * each column from a fixed field of the response. Rows are striped by alternating background
 * colours on the cell text, and the column order in the switch has to line up with the order of
 * the column header titles.
 */
package app.reseller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerCustomerTransactionTableCellViewHolder;
import id.co.obrolia.page.profile.reseller.customer.holder.ResellerCustomerTransactionTableHeaderViewHolder;

import tableview.adapter.AbstractTableViewAdapter;

public class ResellerCustomerTransactionTableAdapter extends AbstractTableViewAdapter<String, Void, ResellerCustomerTransactionResponse> {

    public ResellerCustomerTransactionTableAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCellItemViewType(int position) {
        // Compared against 5, the column that onBindCellViewHolder fills with the detail label, so
        // that column alone gets type 100 and the button layout.
        if (position == 5) {
            return 100;
        }
        return 200;
    }

    /**
     * Row and column headers always report view type 0, so a single header layout serves every
     * position.
     */
    @Override
    public int getRowHeaderViewType(int position) {
        return 0;
    }

    @Override
    public int getColumnHeaderViewType(int position) {
        return 0;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == 100) {
            layout = R.layout.table_cell_reseller_customer_transaction_button;
        } else {
            layout = R.layout.table_cell_reseller_customer_transaction_text;
        }
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ResellerCustomerTransactionTableCellViewHolder(layoutView);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        // Each cell receives the whole response for its row, and the column position selects which
        // field to show.
        ResellerCustomerTransactionResponse data = (ResellerCustomerTransactionResponse) cellItemModel;
        ResellerCustomerTransactionTableCellViewHolder viewHolder = (ResellerCustomerTransactionTableCellViewHolder) holder;
        // Even rows get one background colour and odd rows the other; the null check leaves cells
        // without a text view unstyled. Example: rowPosition 3 gives 3 % 2 = 1, so the cell gets
        // grey_69707e.
        if (rowPosition % 2 == 0) {
            if (viewHolder.cellText != null) {
                viewHolder.cellText.setBackgroundColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_1d1f23));
            }
        } else {
            if (viewHolder.cellText != null) {
                viewHolder.cellText.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_69707e));
            }
        }
        // Columns are: 0 the purchase date with slashes, 1 the item name, 2 the purchase id, 3 the
        // payment name, 4 the total as a price, and 5 a fixed detail label. Any other column
        // position sets no text.
        switch (columnPosition) {
            case 0:
                viewHolder.cellText.setText(DateFormatter.formatDateSlash(data.getPurchaseDate()));
                break;
            case 1:
                viewHolder.cellText.setText(data.getItemName());
                break;
            case 2:
                viewHolder.cellText.setText(data.getPurchaseId());
                break;
            case 3:
                viewHolder.cellText.setText(data.getPaymentName());
                break;
            case 4:
                viewHolder.cellText.setText(CurrencyFormatter.formatPriceLong(data.getTotal()));
                break;
            case 5:
                viewHolder.cellText.setText(R.string.reseller_label_table_item_detail);
                break;
        }
        // Forcing MATCH_PARENT height and requesting layout makes the cell fill its row container
        // whatever its text length.
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        viewHolder.itemView.requestLayout();
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {

    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // The row header type is Void, so there are no row header models to build or bind.
        return null;
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_header_column_reseller_customer_transaction, parent, false);
        return new ResellerCustomerTransactionTableHeaderViewHolder(layoutView);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        // Column header models are plain title strings, and every header gets the same background
        // whatever its column.
        ResellerCustomerTransactionTableHeaderViewHolder viewHolder = (ResellerCustomerTransactionTableHeaderViewHolder) holder;
        String title = (String) columnHeaderItemModel;
        viewHolder.headerText.setText(title);
        viewHolder.headerText.setBackgroundColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_161619));
    }
}
