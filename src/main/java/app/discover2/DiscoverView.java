/*
 * Declares the result callbacks that DiscoverPresenter calls; onLoading, onFailure and
 * onNetworkFailure come from BasePresenterViewApi.
 */
package app.discover2;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedArticleResponse;

public interface DiscoverView extends BasePresenterViewApi {
    void showArticle(ArticleResponse discoverResponse);

    void showError2(String message);

    /**
     * Can receive null, because the presenter does not check the data; showBookmarks likewise.
     */
    void showDiscoverInfo(DiscoverInfoResponse discoverInfoResponse);

    void showFollowResult(String slug);

    void showReadSuccess();

    void showCheckResult(String slug);

    void showRelatedArticles(DiscoverRelatedArticleResponse articles);

    void showBookmarks(BookmarkedResponse response);
}
