/*
 * Pairs a list of RequestKey items with a limit and a complete flag; equality and hashing use
 * items and complete but ignore limit.
 */
package query;

import java.util.ArrayList;
import java.util.List;

final class EntryList {

    private final List<RequestKey> items;
    private final int limit;
    private final boolean complete;

    EntryList(List<RequestKey> items, int limit,
              boolean complete) {
        // The list is copied, so later changes to the caller's list do not reach this object,
        // though getItems hands out that copy itself.
        this.items = new ArrayList<>(items);
        this.limit = limit;
        this.complete = complete;
    }

    @Override
    public boolean equals(Object o) {
        // Objects with equal items and flag are equal even when their limits differ, e.g. 5 and
        // 10.
        if (!(o instanceof EntryList)) {
            return false;
        }
        EntryList that = (EntryList) o;
        return this.items.equals(that.getItems())
                && (this.complete == that.complete);
    }

    List<RequestKey> getItems() {
        return items;
    }

    int getLimit() {
        return limit;
    }

    /**
     * Unlike equals, this ignores the complete flag.
     */
    boolean matchesItems(List<RequestKey> items) {
        return this.items.equals(items);
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(complete).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }

}
