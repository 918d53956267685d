package app.table.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Cell RecyclerView.OnItemTouchListener
 */
public class CellTouchListener extends AbstractTableTouchListener {

    private com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView cellRecyclerView;

    public CellTouchListener(com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView tableView, res.ids.TableViewConfig tableConfig) {
        super(tableView, tableConfig);
        // Its scroll state, along with tableView's, gates long presses.
        this.cellRecyclerView = tableConfig.getCellRecyclerView();
    }

    @Override
    protected boolean isTouchHandled(RecyclerView recyclerView, MotionEvent e) {
        // Find the child view that was touched (perform a hit test)
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        // If not child view is found then we return
        if (childView == null) {
            return false;
        }

        // Touches off any child return above and never reach the detector; with the base listener
        // it returns true only on a tap-up.
        if (gestureDetector.onTouchEvent(e)) {
            // Looking for clicked view
            AbstractViewHolder cellViewHolder = (AbstractViewHolder) tableView.getChildViewHolder(childView);

            // Get adapter positions
            com.evrencoskun.tableview.adapter.recyclerview.CellRowRecyclerViewAdapter adapter = (com.evrencoskun.tableview.adapter.recyclerview.CellRowRecyclerViewAdapter) tableView.getAdapter();
            int xPosition = cellViewHolder.getAdapterPosition();
            int yPosition = adapter.getYPosition();

            // SelectionHandler
            if (!tableConfig.isIgnoreSelectionColors()) {
                // Selection changes only when tableConfig.d() is false; the listener below is told
                // of the tap either way.
                selectionHandler.setSelectedCellPositions(cellViewHolder, xPosition, yPosition);
            }

            // If there is an item click listener, then we call the related method to inform
            // the system.
            if (getTableViewListener() != null) {
                getTableViewListener().onCellClicked(cellViewHolder, xPosition,
                        yPosition);
            }
            // True makes RecyclerView intercept, so the child receives a cancel instead of the
            // tap.
            return true;
        }

        return false;
    }

    @Override
    protected void onLongPressed(MotionEvent e) {
        // Long presses are dropped while either list is dragging or settling.
        if (tableView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || cellRecyclerView.getScrollState()
                != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // Find the child view that was touched (perform a hit test)
        View childView = tableView.findChildViewUnder(e.getX(), e.getY());

        // Long presses go only to the listener; selection is never changed here.
        if (childView != null && getTableViewListener() != null) {

            // Looking for clicked view
            RecyclerView.ViewHolder cellViewHolder = tableView.getChildViewHolder
                    (childView);

            com.evrencoskun.tableview.adapter.recyclerview.CellRowRecyclerViewAdapter adapter = (com.evrencoskun.tableview.adapter.recyclerview.CellRowRecyclerViewAdapter) tableView.getAdapter();
            int xPosition = cellViewHolder.getAdapterPosition();
            int yPosition = adapter.getYPosition();

            getTableViewListener().onCellLongPressed(cellViewHolder, xPosition, yPosition);
        }
    }
}
