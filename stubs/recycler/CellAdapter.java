// A stand-in for the TableView library's cell adapter (com.evrencoskun.tableview's CellRecyclerViewAdapter;
// the library is not served), under the name the first-commit copy tableview/adapter/AbstractTableViewAdapter
// imports. A plain table: one horizontal row view a row, holding one cell view a column, each made and bound
// by the table's adapter; taps and long presses on a cell go to the table's ITableViewListener.
package recycler;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

import res.ids.TableViewConfig;
import tableview.adapter.AbstractTableViewAdapter;

public class CellAdapter<C> extends RecyclerView.Adapter<CellAdapter.RowHolder> {

    private final Context context;
    private final TableViewConfig tableView;
    private List<List<C>> items;

    public CellAdapter(Context context, List<List<C>> items, TableViewConfig tableView) {
        this.context = context;
        this.items = items;
        this.tableView = tableView;
    }

    public void setItems(List<List<C>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int rowPosition) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        List<C> cells = items.get(rowPosition);
        AbstractTableViewAdapter adapter = tableView.getAdapter();
        if (cells == null || adapter == null) return;
        for (int column = 0; column < cells.size(); column++) {
            AbstractViewHolder cell = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(column));
            row.addView(cell.itemView);
            adapter.onBindCellViewHolder(cell, cells.get(column), column, rowPosition);
            final int x = column;
            cell.itemView.setOnClickListener(v -> {
                ITableViewListener listener = tableView.getTableViewListener();
                if (listener != null) listener.onCellClicked(cell, x, holder.getAdapterPosition());
            });
            cell.itemView.setOnLongClickListener(v -> {
                ITableViewListener listener = tableView.getTableViewListener();
                if (listener != null) listener.onCellLongPressed(cell, x, holder.getAdapterPosition());
                return listener != null;
            });
        }
    }

    static class RowHolder extends AbstractViewHolder {
        RowHolder(LinearLayout row) {
            super(row);
        }
    }
}
