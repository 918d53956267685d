// A stand-in for the TableView library's table interface (com.evrencoskun.tableview's ITableView, which no
// registry serves), under the name the first-commit copy tableview/adapter/AbstractTableViewAdapter imports.
// com.evrencoskun.tableview.TableView (stubs/) implements it.
package res.ids;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.handler.SelectionHandler;
import com.evrencoskun.tableview.listener.ITableViewListener;

import tableview.adapter.AbstractTableViewAdapter;

public interface TableViewConfig {

    AbstractTableViewAdapter getAdapter();

    ITableViewListener getTableViewListener();

    boolean isIgnoreSelectionColors();

    SelectionHandler getSelectionHandler();

    CellRecyclerView getCellRecyclerView();
}
