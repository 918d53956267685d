/*
 * Callbacks DiscoverPresenter uses to show article and video detail, info and comment lists. The
 * view also receives refreshed like and dislike counts for one list position, plus errors and the
 * success of a comment post. The three count updates take the row position followed by the new
 * like and dislike totals.
 */
package discover.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;
import id.co.obrolia.data.remote.response.discover.CommentResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

public interface DiscoverView extends BasePresenterViewApi {
    void showVideoError(String errorMessage);

    void showVideo(VideoResponse data);

    void updateDislikeCount(int position, int like, int dislike);

    void showArticle(ArticleResponse data);

    void onActionSucceeded();

    void showComments(CommentResponse data);

    void showError(String errorMessage);

    void showArticleError(String errorMessage);

    void showDiscoverInfo(DiscoverInfoResponse data);

    void updateLikeCount(int position, int like, int dislike);

    void onRequestComplete();

    void updateDislikeCountAt(int position, int like, int dislike);
}
