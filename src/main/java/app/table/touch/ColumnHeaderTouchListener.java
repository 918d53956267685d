package app.table.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Column Header RecyclerView.OnItemTouchListener
 */
public class ColumnHeaderTouchListener extends AbstractTableTouchListener {


    public ColumnHeaderTouchListener(com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView tableView, res.ids.TableViewConfig tableConfig) {
        super(tableView, tableConfig);
    }

    @Override
    protected boolean isTouchHandled(RecyclerView recyclerView, MotionEvent e) {
        // Find the child view that was touched (perform a hit test)
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        if (childView == null) {
            return false;
        }

        // True only on a completed tap; touches off any child return before reaching the detector.
        if (gestureDetector.onTouchEvent(e)) {
            // Cast it
            AbstractViewHolder columnHeaderHolder = (AbstractViewHolder) tableView
                    .getChildViewHolder(childView);
            int xPosition = columnHeaderHolder.getAdapterPosition();

            // SelectionHandler
            if (!tableConfig.isIgnoreSelectionColors()) {
                // Selection is skipped when tableConfig.d() holds; the listener still hears the
                // tap.
                selectionHandler.setSelectedColumnPosition(columnHeaderHolder, xPosition);
            }

            // If there is an item click listener, then we call the related method to inform
            // the system.
            if (getTableViewListener() != null) {
                getTableViewListener().onColumnHeaderClicked(columnHeaderHolder, xPosition);
            }

            // Intercepting hands the tap to this listener instead of the header view.
            return true;
        }
        return false;
    }

    @Override
    protected void onLongPressed(MotionEvent e) {
        // Only tableView's scroll state gates long presses here.
        if (tableView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // Find the child view that was touched (perform a hit test)
        View childView = tableView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && getTableViewListener() != null) {

            // Looking for clicked view
            RecyclerView.ViewHolder columnHeaderViewHolder = tableView.getChildViewHolder
                    (childView);

            // The position is read when the long press fires, not at touch-down.
            getTableViewListener().onColumnHeaderLongPressed(columnHeaderViewHolder, columnHeaderViewHolder
                    .getAdapterPosition());
        }
    }

}
