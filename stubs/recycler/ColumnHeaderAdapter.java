// A stand-in for the TableView library's column header adapter (com.evrencoskun.tableview's
// ColumnHeaderRecyclerViewAdapter; the library is not served), under the name the first-commit copy
// tableview/adapter/AbstractTableViewAdapter imports: one header view a column, made and bound by the table
// adapter's callbacks; taps and long presses go to the table's ITableViewListener.
package recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

import tableview.adapter.TableViewAdapterCallbacks;

public class ColumnHeaderAdapter<CH> extends RecyclerView.Adapter<AbstractViewHolder> {

    private final Context context;
    private final TableViewAdapterCallbacks callbacks;
    private List<CH> items;

    public ColumnHeaderAdapter(Context context, List<CH> items, TableViewAdapterCallbacks callbacks) {
        this.context = context;
        this.items = items;
        this.callbacks = callbacks;
    }

    public void setItems(List<CH> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return callbacks.getColumnHeaderViewType(position);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return callbacks.onCreateColumnHeaderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
        callbacks.onBindColumnHeaderViewHolder(holder, items.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            ITableViewListener listener = listener();
            if (listener != null) listener.onColumnHeaderClicked(holder, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            ITableViewListener listener = listener();
            if (listener != null) listener.onColumnHeaderLongPressed(holder, holder.getAdapterPosition());
            return listener != null;
        });
    }

    private ITableViewListener listener() {
        return callbacks.getTableView() == null ? null : callbacks.getTableView().getTableViewListener();
    }
}
