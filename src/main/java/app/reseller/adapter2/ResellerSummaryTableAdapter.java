/*
 * Renders the monthly transaction summary table with the TableView library. The table has string
 * column headers, rows built from ResellerSummaryTransactionTableCellModel, and no row headers.
 * getCellItemViewType gives each column a view type, and onCreateCellViewHolder maps that type to
 * one of three cell layouts, so the two methods must change together. onBindCellViewHolder then
 * stripes rows by index and fills in the cell text for its column.
 */
package app.reseller.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import id.co.obrolia.R;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerSummaryTransactionTableCellViewHolder;
import id.co.obrolia.page.profile.reseller.general.holder.ResellerSummaryTransactionTableHeaderViewHolder;
import id.co.obrolia.page.profile.reseller.general.model.ResellerSummaryTransactionTableCellModel;

import org.apache.commons.lang3.StringUtils;

import tableview.adapter.AbstractTableViewAdapter;

public class ResellerSummaryTableAdapter extends
        AbstractTableViewAdapter<String, Void, ResellerSummaryTransactionTableCellModel> {
    /**
     * View type 200 inflates the sales program layout (column 1), 300 inflates the button layout
     * (column 4), and any other value, including 100, inflates the plain text layout.
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {

        int layoutId;
        if (viewType == 200) {
            layoutId = R.layout.table_cell_reseller_summary_transaction_sales_program;
        } else if (viewType == 300) {
            layoutId = R.layout.table_cell_reseller_summary_transaction_button;
        } else {
            layoutId = R.layout.table_cell_reseller_summary_transaction_text;
        }
        return new ResellerSummaryTransactionTableCellViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        layoutId, parent, false));
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        // Get the value of cell
        Object cellValue = cellItemModel;
        // The cast assumes each cell model is the summary cell model; any other type throws
        // ClassCastException here.
        ResellerSummaryTransactionTableCellModel cell = (ResellerSummaryTransactionTableCellModel) cellValue;
        ResellerSummaryTransactionTableCellViewHolder cellViewHolder = (ResellerSummaryTransactionTableCellViewHolder) holder;
        // Even rows get the darker grey and odd rows the lighter one. Colouring is skipped when
        // cellText is null.
        if(rowPosition % 2 == 0) {
            if(cellViewHolder.cellText != null) {
                cellViewHolder.cellText.setBackgroundColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_1d1f23));
            }
        } else {
            if(cellViewHolder.cellText != null) {
                cellViewHolder.cellText.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_69707e));
            }
        }
        // Column order is: 0 month, 1 sales program, 2 total sales, 3 total incentive, 4 a fixed
        // detail label. Header strings are bound separately and have to follow this order.
        switch (columnPosition){
            case 0:
                // The month field is parsed as a year-month value, then reformatted as month and
                // year text for display.
                String date = DateFormatter.formatMonthYear(
                        DateFormatter.parseYearMonth(cell.getMonth()));
                cellViewHolder.cellText.setText(date);
                break;
            case 1:
                // Null and empty program names both show a dash.
                if(StringUtils.isNotEmpty(cell.getSalesProgram())) {
                    cellViewHolder.cellText.setText(cell.getSalesProgram());
                } else {
                    cellViewHolder.cellText.setText("-");
                }
                break;
            case 2:
                cellViewHolder.cellText.setText(CurrencyFormatter.formatPriceDouble(cell.getTotalSales()));
                break;
            case 3:
                cellViewHolder.cellText.setText(CurrencyFormatter.formatPriceDouble(cell.getTotalIncentive()));
                break;
            case 4:
                // Every row shows the same label from resources in this column, drawn in the
                // button layout chosen for view type 300.
                cellViewHolder.cellText.setText(R.string.reseller_label_table_item_detail);
                break;
        }
        // Each cell fills the row height so that all cells in a row match the tallest one;
        // requestLayout applies the changed params.
        cellViewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        cellViewHolder.itemView.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {

        return new ResellerSummaryTransactionTableHeaderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.table_header_column_reseller_summary_transaction, parent, false));
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        ResellerSummaryTransactionTableHeaderViewHolder columnHeaderViewHolder = (ResellerSummaryTransactionTableHeaderViewHolder) holder;
        String header = (String) columnHeaderItemModel;
        columnHeaderViewHolder.headerText.setText(header);
        // Headers use a darker grey than either row colour.
        columnHeaderViewHolder.headerText.setBackgroundColor(ContextCompat.getColor(context, com.peldavik.chat.R.color.grey_161619));
    }

    /**
     * This table has no row headers, so no row header holder is ever created.
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {

    }

    public ResellerSummaryTableAdapter(Context context) {
        super(context);
    }

    /**
     * The returned numbers are only keys for onCreateCellViewHolder. The view type depends on the
     * column alone, never on the row.
     */
    @Override
    public int getCellItemViewType(int columnPosition) {
        switch (columnPosition) {
            case 1:
                return 200; // Layout Table sales program
            case 4:
                return 300; // Layout Table button
            default:
                return 100; // Layout Default
        }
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
