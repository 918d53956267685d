package tableview.adapter;

import android.content.Context;
import android.view.View;

import com.evrencoskun.tableview.TableView;

import java.util.ArrayList;
import java.util.List;

import recycler.CellAdapter;
import recycler.ColumnHeaderAdapter;
import recycler.RowHeaderAdapter;
import res.ids.TableViewConfig;

/**
 * Base adapter that holds column headers, row headers and cell rows, builds the three sub adapters
 * and tells registered listeners when item lists are replaced. Subclasses supply view types and
 * view holders through TableViewAdapterCallbacks.
 */
public abstract class AbstractTableViewAdapter<CH, RH, C> implements TableViewAdapterCallbacks {

    private RowHeaderAdapter rowHeaderAdapter;
    private ColumnHeaderAdapter columnHeaderAdapter;
    private CellAdapter cellAdapter;

    protected Context context;
    protected List<CH> columnHeaders;
    protected List<RH> rowHeaders;
    /**
     * Indexed row first, then column: cellItems.get(row).get(column).
     */
    protected List<List<C>> cellItems;
    /**
     * Created on the first addListener call and null until then; both notify methods skip a null
     * list.
     */
    private List<TableViewListener> listeners;
    private TableViewConfig tableView;
    private View cornerView;
    private int cornerWidth;
    private int columnHeaderHeight;


    /**
     * Constructor
     *
     * @param p_oContext : The app context.
     */
    public AbstractTableViewAdapter(Context p_oContext) {
        this.context = p_oContext;
    }

    /**
     * Notifies the listeners that the cell items have changed.
     *
     * @param p_oCellItems : new cell items.
     */
    private void notifyCellListeners(final List<List<C>> p_oCellItems) {

        // Listeners are called synchronously in registration order, and each gets the same list
        // reference this adapter now holds.
        if (listeners != null) {
            for (TableViewListener listener : listeners) {
                listener.onCellItemsChanged(p_oCellItems);
            }
        }
    }

    /**
     * Notifies the listeners that the column header items have changed.
     *
     * @param p_oColumnHeaderItems : new column header items.
     */
    private void notifyColumnHeaderListeners(final List<CH> p_oColumnHeaderItems) {

        if (listeners != null) {
            for (TableViewListener listener : listeners) {
                listener.onColumnHeaderItemsChanged(p_oColumnHeaderItems);
            }
        }
    }

    /**
     * Creates the sub adapters
     */
    private void initAdapters() {
        // create column header adapter
        columnHeaderAdapter = new ColumnHeaderAdapter<>(context, columnHeaders, this);

        // create row header adapter
        rowHeaderAdapter = new RowHeaderAdapter<RH>(context, rowHeaders, this);

        // create cell adapter
        cellAdapter = new CellAdapter<C>(context, cellItems, tableView);
    }

    /**
     * Registers a new Listener
     *
     * @param p_oListener : New Listener
     */
    public void addListener(TableViewListener p_oListener) {

        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }

        // Duplicates are not checked, so a listener added twice is notified twice.
        this.listeners.add(p_oListener);
    }

    /**
     * Returns the cell item at the given position, or null if there is none.
     *
     * @param p_iColumn position,
     * @param p_iRow position
     * @return cell item
     */
    public C getCellItem(int p_iColumn, int p_iRow) {
        // Returns null instead of throwing for a negative index, a row past the end, a null row or
        // a column past that row's length, so rows may differ in length. Example: rows of sizes 3
        // and 1 give null for getCellItem(2, 1).
        if(cellItems != null && !cellItems.isEmpty() && p_iColumn >= 0 && p_iRow >= 0 && p_iRow < cellItems.size() && cellItems.get(p_iRow) != null && p_iColumn < cellItems.get(p_iRow).size()) {
            return cellItems.get(p_iRow).get(p_iColumn);
        } else {
            return null;
        }
    }

    /**
     * This method sets the Cell items
     *
     * @param p_oCellItems cellItems
     */
    public void setCellItems(List<List<C>> p_oCellItems) {

        // A null list is ignored and items, adapter and listeners keep their previous state.
        // cellAdapter is only created in setTableView, so that must have run first.
        if (p_oCellItems == null) return;

        this.cellItems = p_oCellItems;

        // The adapter is updated before listeners are notified, so listeners already see the new
        // items in it.
        this.cellAdapter.setItems(cellItems);

        notifyCellListeners(cellItems);
    }

    /**
     * This method sets the Column Header Items
     *
     * @param p_oColumnHeaderItems column header items
     */
    public void setColumnHeaderItems(List<CH> p_oColumnHeaderItems) {

        // Same rules as setCellItems: null is ignored and setTableView must have run first.
        if (p_oColumnHeaderItems == null) return;

        this.columnHeaders = p_oColumnHeaderItems;

        this.columnHeaderAdapter.setItems(columnHeaders);

        notifyColumnHeaderListeners(columnHeaders);
    }

    /**
     * Sets the width of corner view.
     *
     * @param p_iCornerWidth corner view width.
     */
    public void setCornerWidth(int p_iCornerWidth) {
        cornerWidth = p_iCornerWidth;
        // The width is stored even when there is no corner view; an existing view has its layout
        // params width changed in place.
        if (cornerView != null) {
            cornerView.getLayoutParams().width = cornerWidth;
        }
    }

    /**
     * Set the linkedTableView
     *
     * @param p_oTableView Attach TableView
     */
    public void setTableView (TableView p_oTableView){
        this.tableView = p_oTableView;
        // Every call rebuilds all three sub adapters from the lists held at that moment and
        // replaces the earlier instances. The header adapters get this object as callbacks; the
        // cell adapter gets the table view.
        initAdapters();
    }

    /**
     * This returns linkedTableView
     *
     */
    @Override
    public TableViewConfig getTableView() {
        return tableView;
    }

    /**
     * Get cell adapter
     *
     * @return cell adapter
     */
    public CellAdapter getCellAdapter() {
        return cellAdapter;
    }

    /**
     * Get column header adapter
     *
     * @return column header adapter
     */
    public ColumnHeaderAdapter getColumnHeaderAdapter() {
        return columnHeaderAdapter;
    }

    /**
     * Get row header adapter
     *
     * @return row header adapter
     */
    public RowHeaderAdapter getRowHeaderAdapter() {
        return rowHeaderAdapter;
    }

    /**
     * Sets the column header height.
     *
     * @param p_iHeight column header height.
     */
    public void setColumnHeaderHeight(int p_iHeight) {
        this.columnHeaderHeight = p_iHeight;
    }

}
