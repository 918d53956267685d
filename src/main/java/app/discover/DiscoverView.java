/*
 * Callbacks the discover presenter uses to report follow, like, search and bookmark results, on
 * top of the inherited base view API that supplies onLoading and the failure callbacks.
 */
package app.discover;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse;

public interface DiscoverView extends BasePresenterViewApi {
    void onFollowStateChanged(boolean follow, String id);

    void onLikeStateChanged(boolean like, String id);

    void showEmptyState();

    void showSearchResults(DiscoverSearchResponse searchResults);

    void hideLoadingIndicator();

    /**
     * Receives the id that was checked together with the bookmark data returned for it.
     */
    void showBookmarked(String id, BookmarkedResponse referenceID);
}
