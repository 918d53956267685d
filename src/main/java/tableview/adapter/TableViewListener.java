/*
 * Listener with empty defaults, so subclasses override only the change notifications they need.
 */
package tableview.adapter;

import java.util.List;

public abstract class TableViewListener<CH, RH, C> {

    public void onColumnHeaderItemsChanged(List<CH> cellItems) { }

    public void onCellItemsChanged(List<List<C>> cellItems) { }
}
