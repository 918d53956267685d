package listener;

import id.co.obrolia.page.discover.search.model.DiscoverSearchModel;

/**
 * Row taps of the discover search results (DiscoverSearchHolder): the row itself and its bookmark
 * button. Members as DiscoverSearchActivity implements them.
 */
public interface BookmarkSetListener {

    void onItemClicked(DiscoverSearchModel model);

    void onBookmarkClicked(DiscoverSearchModel model);
}
