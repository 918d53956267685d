/*
 * Renders a transaction detail table with the TableView library. The table has a header row of
 * plain strings, cells of seven columns per transaction, and no row headers. Each cell model is a
 * ResellerSummaryTransactionDetailResponse, and the column position decides which of its fields is
 * formatted into the single text layout. Rows alternate between two background colours by row
 * index. The context used for colour lookups comes from the constructor through the superclass.
 */
package app.reseller.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionDetailResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerSummaryTransactionDetailTableCellViewHolder;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerSummaryTransactionDetailTableHeaderViewHolder;

import org.apache.commons.lang3.StringUtils;

import tableview.adapter.AbstractTableViewAdapter;

public class ResellerSummaryDetailTableAdapter extends
        AbstractTableViewAdapter<String, Void, ResellerSummaryTransactionDetailResponse> {
    /**
     * One layout serves every cell, because getCellItemViewType returns 0 for every column.
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {

        return new ResellerSummaryTransactionDetailTableCellViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.table_cell_reseller_summary_transaction_detail_text, parent, false));
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        // Get the value of cell
        Object cellValue = cellItemModel;
        // The cast assumes each cell model is a transaction record; any other type throws
        // ClassCastException here.
        ResellerSummaryTransactionDetailResponse cell = (ResellerSummaryTransactionDetailResponse) cellValue;
        ResellerSummaryTransactionDetailTableCellViewHolder cellViewHolder = (ResellerSummaryTransactionDetailTableCellViewHolder) holder;
        // Even rows (0, 2, 4) get the darker grey and odd rows the lighter one, which gives
        // striped rows. Colouring is skipped when cellText is null.
        if(rowPosition % 2 == 0) {
            if(cellViewHolder.cellText != null) {
                cellViewHolder.cellText.setBackgroundColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_1d1f23));
            }
        } else {
            if(cellViewHolder.cellText != null) {
                cellViewHolder.cellText.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_69707e));
            }
        }
        // Column order is: 0 purchase date in slash format, 1 program name, 2 customer name, 3
        // item name, 4 purchase id, 5 payment name, 6 total as a price. Header strings are bound
        // separately, so their order has to follow this one for the labels to line up.
        switch (columnPosition){
            case 0:
                cellViewHolder.cellText.setText(DateFormatter.formatDateSlash(cell.getPurchaseDate()));
                break;
            case 1:
                cellViewHolder.cellText.setText(cell.getProgramName());
                break;
            case 2:
                // StringUtils.isNotEmpty is false for both null and empty names, so either one
                // shows a dash.
                if(StringUtils.isNotEmpty(cell.getCustomerName())) {
                    cellViewHolder.cellText.setText(cell.getCustomerName());
                } else {
                    cellViewHolder.cellText.setText("-");
                }
                break;
            case 3:
                cellViewHolder.cellText.setText(cell.getItemName());
                break;
            case 4:
                cellViewHolder.cellText.setText(cell.getPurchaseId());
                break;
            case 5:
                cellViewHolder.cellText.setText(cell.getPaymentName());
                break;
            case 6:
                cellViewHolder.cellText.setText(CurrencyFormatter.formatPriceLong(cell.getTotal()));
                break;
        }
        // Stretches each cell to the row height so that cells with short text line up with the
        // tallest cell in the row; requestLayout applies the changed params.
        cellViewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        cellViewHolder.itemView.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {

        return new ResellerSummaryTransactionDetailTableHeaderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.table_header_column_reseller_summary_transaction_detail, parent, false));
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        ResellerSummaryTransactionDetailTableHeaderViewHolder columnHeaderViewHolder = (ResellerSummaryTransactionDetailTableHeaderViewHolder) holder;
        String header = (String) columnHeaderItemModel;
        columnHeaderViewHolder.headerText.setText(header);
        // Headers use a darker grey than either row colour, which keeps them apart from the
        // striped rows.
        columnHeaderViewHolder.headerText.setBackgroundColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_161619));
    }

    /**
     * No row header views are ever created; the row header model type is Void.
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {

    }

    public ResellerSummaryDetailTableAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        // The cell type is passed to a() as viewType
        return 0;
    }

    @Override
    public int getRowHeaderViewType(int rowPosition) {
        return 0;
    }

    @Override
    public int getColumnHeaderViewType(int columnPosition) {
        return 0;
    }
}
