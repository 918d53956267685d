/*
 * Wraps a related item together with a bookmark flag and an int type, and turns a list of related
 * items into a list of such wrappers. The flag starts from the item's own bookmarked state. It can
 * then be changed through the chaining setter without touching the wrapped item.
 */
package id.co.obrolia.page.discover.detail.model;

import id.co.obrolia.data.remote.response.general.RelatedModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRelatedModel {

    private RelatedModel related;
    private boolean bookmark;
    private int type;

    public DiscoverRelatedModel() {
    }

    /**
     * Works as a factory but reads no state of this instance. Every wrapper gets the same type
     * passed in, and its bookmark flag copied from that item's isBookmarked(). An empty input list
     * gives an empty list.
     */
    public List<DiscoverRelatedModel> fromRelatedList(List<RelatedModel> relatedList, int type) {
        List<DiscoverRelatedModel> list = new ArrayList<>();

        for (RelatedModel related : relatedList) {
            list.add(new DiscoverRelatedModel(related, related.isBookmarked(), type));
        }

        return list;
    }

    public DiscoverRelatedModel(RelatedModel related, boolean bookmark, int type) {
        this.related = related;
        this.bookmark = bookmark;
        this.type = type;
    }

    public RelatedModel getRelated() {
        return related;
    }

    public int getType() {
        return type;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Returns this so a caller can update the flag and keep using the same wrapper in one
     * expression.
     */
    public DiscoverRelatedModel setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
        return this;
    }
}
