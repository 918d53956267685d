/*
 * Looks up the sort state of a table column. A lookup scans the entries list and takes the first
 * entry with a matching column index, so for duplicate indexes the earliest entry wins. A column
 * with no entry gets one shared static default, with index -1 and state UNSORTED. The header
 * layout manager is stored at construction.
 */
package sort;

import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;
import com.evrencoskun.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.List;

public class ColumnSortManager {

    private List<SortEntry> entries;
    private ColumnHeaderLayoutManager layoutManager;

    public ColumnSortManager(ColumnHeaderLayoutManager layoutManager) {
        this.entries = new ArrayList<>();
        this.layoutManager = layoutManager;
    }

    public SortState getSortState(int column) {
        SortEntry entry = findEntry(column);
        return entry.sortState;
    }

    private SortEntry findEntry(int column) {
        for (int i=0; i< entries.size(); i++) {
            SortEntry entry = entries.get(i);
            if (entry.columnIndex == column) {
                return entry;
            }
        }

        // Returns the shared default instead of null, so getSortState can read sortState for an
        // unknown column without a null check.
        return defaultEntry;
    }

    private static SortEntry defaultEntry
            = new SortEntry(-1, com.evrencoskun.tableview.sort.SortState.UNSORTED);

    private static class SortEntry {
        private int columnIndex;
        private SortState sortState;

        public SortEntry(int columnIndex, SortState sortState) {
            this.columnIndex = columnIndex;
            this.sortState = sortState;
        }
    }
}
