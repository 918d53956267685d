package app.discover.listener;

/**
 * Comment row actions of the discover comment lists (DiscoverCommentAdapter, DiscoverReplyAdapter):
 * like, dislike, vote, posting a comment and opening a comment's replies.
 * Members as DiscoverCommentActivity implements them.
 */
public interface ErrorListener {

    void showErrorCode(int position, String message);

    void showErrorCodeDetail(int position, String message);

    void showStatusCode(int position, String message);

    void showMessage(String message);

    void showDetails(String title, String commentId, String articleId, String videoId);
}
