/*
 * Callbacks the comment presenter uses to return results, errors and the end of a comment load to
 * the screen.
 */
package discover.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.discover.CommentResponse;

public interface CommentView extends BasePresenterViewApi {
    void onActionSucceeded();

    void showComments(CommentResponse comments);

    void showError(String errorMessage);

    void onRequestComplete();
}
