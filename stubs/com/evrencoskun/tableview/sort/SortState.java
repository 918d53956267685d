// A stand-in for the TableView library's SortState (com.evrencoskun.tableview, not served by any registry):
// a column's sort order.
package com.evrencoskun.tableview.sort;

public enum SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED
}
