package app.table.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.handler.SelectionHandler;

/**
 * Base RecyclerView.OnItemTouchListener that forwards taps and long presses on table items to the
 * selection handler and the table view listener.
 */
public abstract class AbstractTableTouchListener implements RecyclerView.OnItemTouchListener {

    protected com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView tableView;
    protected res.ids.TableViewConfig tableConfig;
    protected SelectionHandler selectionHandler;
    protected GestureDetector gestureDetector;
    
    private com.evrencoskun.tableview.listener.ITableViewListener tableViewListener;

    protected com.evrencoskun.tableview.listener.ITableViewListener getTableViewListener() {
        // Fetched lazily from the config; a null result stays null and is fetched again on each
        // call.
        if (tableViewListener == null) {
            tableViewListener = tableConfig.getTableViewListener();
        }
        return tableViewListener;
    }

    public AbstractTableTouchListener(final com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView tableView, final res.ids.TableViewConfig tableConfig) {
        this.tableView = tableView;

        this.tableConfig = tableConfig;
        this.selectionHandler = tableConfig.getSelectionHandler();

        this.gestureDetector = new GestureDetector(this.tableView.getContext(), new GestureDetector
                .SimpleOnGestureListener() {

            private MotionEvent downEvent;

            @Override
            public boolean onDown(MotionEvent e) {
                // Kept so onLongPress can measure movement from the press start.
                downEvent = e;
                // Returning false leaves the down event unclaimed, so subclasses never intercept
                // on touch-down.
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True on tap-up is what lets subclasses treat the gesture as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // To detect only Long press not move
                if (downEvent != null && Math.abs(downEvent.getRawX() - e.getRawX()) < 20 &&
                        Math.abs(downEvent.getRawY() - e.getRawY()) < 20) {

                    onLongPressed(e);
                }
            }
        });
    }

    /**
     * We handle the touch control in this method. At the same time, we call the related method of
     * the table view listener.
     *
     * @param e :the motion event which is triggered by user Touch.
     */
    protected abstract boolean isTouchHandled(RecyclerView recyclerView, MotionEvent e);

    protected abstract void onLongPressed(MotionEvent e);


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        return isTouchHandled(recyclerView, e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
