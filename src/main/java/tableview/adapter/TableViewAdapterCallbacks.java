/*
 * Hooks that a table adapter supplies so the header and cell recycler adapters can ask it for view
 * types and have it create and bind view holders, plus getTableView for the linked table.
 */
package tableview.adapter;

import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import res.ids.TableViewConfig;

public interface TableViewAdapterCallbacks {

    int getColumnHeaderViewType(int position);

    int getRowHeaderViewType(int row);

    int getCellItemViewType(int column);

    TableViewConfig getTableView();

    AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    void onBindRowHeaderViewHolder(AbstractViewHolder rowHeaderViewHolder, Object rowHeader, int position);

    AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    void onBindColumnHeaderViewHolder(AbstractViewHolder columnHeaderViewHolder, Object columnHeader, int position);

    AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    /**
     * Cells are bound with both their column and row position, while headers get one position
     * each.
     */
    void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);
}
