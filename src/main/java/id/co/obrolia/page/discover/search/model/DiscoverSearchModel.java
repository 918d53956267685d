/*
 * Wraps a search result with a bookmark flag that can be changed and an int view type. Wrappers
 * built from results get 700 and carry the result's own bookmarked state. The public no-arg
 * constructor gives 404 and no result, so getDiscover returns null for it.
 */
package id.co.obrolia.page.discover.search.model;

import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse;

import java.util.ArrayList;
import java.util.List;

public class DiscoverSearchModel {
    private DiscoverSearchResponse.Discover discover;
    private boolean bookmark;
    private int viewType;

    /**
     * Works as a factory but ignores this instance's state. It keeps the input order, and an empty
     * list gives an empty list.
     */
    public List<DiscoverSearchModel> fromDiscoverList(List<DiscoverSearchResponse.Discover> discoverList) {
        List<DiscoverSearchModel> list = new ArrayList<>();

        for (DiscoverSearchResponse.Discover discover : discoverList) {
            list.add(new DiscoverSearchModel(discover, discover.isBookmarked()));
        }

        return list;
    }

    private DiscoverSearchModel(DiscoverSearchResponse.Discover discover, boolean bookmark) {
        this.discover = discover;
        this.bookmark = bookmark;
        this.viewType = 700;
    }

    public DiscoverSearchModel() {
        this.viewType = 404;
    }

    public DiscoverSearchResponse.Discover getDiscover() {
        return discover;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Changes only this wrapper's flag, not the wrapped result. Returns this for chaining.
     */
    public DiscoverSearchModel setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
        return this;
    }
}
