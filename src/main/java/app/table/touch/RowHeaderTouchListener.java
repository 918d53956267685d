package app.table.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Row Header RecyclerView.OnItemTouchListener
 */
public class RowHeaderTouchListener extends AbstractTableTouchListener {

    public RowHeaderTouchListener(com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView tableView, res.ids.TableViewConfig tableConfig) {
        super(tableView, tableConfig);
    }

    @Override
    protected boolean isTouchHandled(RecyclerView recyclerView, MotionEvent e) {
        // Find the child view that was touched (perform a hit test)
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        if (childView == null) {
            return false;
        }

        // Misses return before the detector, so only a tap-up on a row header is handled.
        if (gestureDetector.onTouchEvent(e)) {
            // Cast it
            AbstractViewHolder rowHeaderHolder = (AbstractViewHolder) tableView
                    .getChildViewHolder(childView);
            // The holder's position serves as the row index for both callbacks.
            int yPosition = rowHeaderHolder.getAdapterPosition();

            // SelectionHandler
            if (!tableConfig.isIgnoreSelectionColors()) {
                // Selection is left alone when tableConfig.d() holds; the listener below is still
                // called.
                selectionHandler.setSelectedRowPosition(rowHeaderHolder, yPosition);
            }

            // If there is an item click listener, then we call the related method to inform
            // the system.
            if (getTableViewListener() != null) {
                getTableViewListener().onRowHeaderClicked(rowHeaderHolder, yPosition);
            }

            return true;
        }

        return false;
    }

    @Override
    protected void onLongPressed(MotionEvent e) {
        // Long presses are ignored unless tableView is idle.
        if (tableView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // Find the child view that was touched (perform a hit test)
        View childView = tableView.findChildViewUnder(e.getX(), e.getY());

        if (childView != null && getTableViewListener() != null) {

            // Looking for clicked view
            RecyclerView.ViewHolder rowHeaderViewHolder = tableView.getChildViewHolder
                    (childView);

            // Selection is not touched on long press; only the listener is told.
            getTableViewListener().onRowHeaderLongPressed(rowHeaderViewHolder, rowHeaderViewHolder.getAdapterPosition
                    ());
        }
    }

}
