/*
 * Runs the comment screen's requests. Each public method builds one repository call with the
 * access token from sortManager and the language code from store, turns loading on at subscribe,
 * and hands the subscription to applyDisposable. Reply and edit end in onActionSucceeded or
 * showError. The two comment-list loads end in showComments, onFailure or onNetworkFailure, and
 * after success or error they also call onRequestComplete.
 */
package discover.presenter;

import app.auth3.DiscoverRepository;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.CommentResponse;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

public class CommentPresenter extends BasePresenter {
    /**
     * All three collaborators are fetched from the application component in the constructor, so
     * that component must be able to supply them when the presenter is built.
     */
    private DiscoverRepository api;
    private Auth0Preference sortManager;
    private AppPreference store;

    /**
     * Receives every result and loading change from the reactive callbacks below.
     */
    private CommentView view;

    public CommentPresenter(CommentView view) {
        this.api = AppApplication.getAppComponent().getDiscoverRepository();
        this.sortManager = AppApplication.getAppComponent().getAuth0Preference();
        this.store = AppApplication.getAppComponent().getAppPreference();

        this.view = view;
    }

    /**
     * Sends the reply text for comment id. doFinally turns loading off after success, after error
     * and after disposal, so cancelling the request does not leave the spinner on. An HTTP reply
     * goes to handleReplyResult and a thrown error goes to handleReplyError.
     */
    public void replyToComment(String id, String reply) {
        applyDisposable(
                api.replyComment(
                        sortManager.getAccessToken(),
                        id,
                        reply,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showReplyLoading)
                        .doFinally(this::finishReplyLoading)
                        .subscribe(this::handleReplyResult, this::handleReplyError)
        );
    }

    /**
     * Same flow as replyToComment, but the request goes through api.replyVideoComment and the
     * result goes to the edit handlers. The view gets the same callbacks as for a reply, so it
     * cannot tell the two actions apart.
     */
    public void editComment(String id, String reply) {
        applyDisposable(
                api.replyVideoComment(
                        sortManager.getAccessToken(),
                        id,
                        reply,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showEditLoading)
                        .doFinally(this::finishEditLoading)
                        .subscribe(this::handleEditResult, this::handleEditError)
        );
    }

    /**
     * page and pageLimit are read when the request is built, so changing them affects only later
     * loads. Loading turns on at subscribe, and doAfterTerminate sends false and
     * onRequestComplete on success or error.
     */
    public void loadArticleComments(String id) {
        applyDisposable(
                api.getComments(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode(),
                        page,
                        pageLimit)
                        .doOnSubscribe(this::showArticleCommentsLoading)
                        .doAfterTerminate(this::finishArticleCommentsLoading)
                        .subscribe(this::handleArticleCommentsResult, this::handleArticleCommentsError)
        );
    }

    /**
     * Mirrors loadArticleComments against getVideoComments and reads the same page and pageLimit,
     * so article and video loads share one paging state in this presenter.
     */
    public void loadVideoComments(String id) {
        applyDisposable(
                api.getVideoComments(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode(),
                        page,
                        pageLimit)
                        .doOnSubscribe(this::showVideoCommentsLoading)
                        .doAfterTerminate(this::finishVideoCommentsLoading)
                        .subscribe(this::handleVideoCommentsResult, this::handleVideoCommentsError)
        );
    }

    /**
     * The Disposable argument only matches doOnSubscribe's consumer type and is ignored; the other
     * show helpers are the same.
     */
    private void showReplyLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showEditLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showArticleCommentsLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showVideoCommentsLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void finishReplyLoading() throws Exception {
        view.onLoading(false);
    }

    private void finishEditLoading() throws Exception {
        view.onLoading(false);
    }

    /**
     * Calls onLoading(false) before onRequestComplete, so the spinner is off when the view learns
     * the load ended. Because it is chained with doAfterTerminate, it does not run if the load is
     * disposed before it finishes.
     */
    private void finishArticleCommentsLoading() throws Exception {
        view.onLoading(false);
        view.onRequestComplete();
    }

    private void finishVideoCommentsLoading() throws Exception {
        view.onLoading(false);
        view.onRequestComplete();
    }

    /**
     * Success needs HTTP 200 and a body. Any other reply with an error body has it parsed and its
     * status message shown; one without, such as another 2xx code, shows response.message().
     */
    private void handleReplyResult(Response<BaseResponse<Object>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.onActionSucceeded();

        } else if (response.errorBody() == null) {
            view.showError(response.message());
        } else {
            view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Same three-way branching as handleReplyResult, for the edit request.
     */
    private void handleEditResult(Response<BaseResponse<Object>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.onActionSucceeded();

        } else if (response.errorBody() == null) {
            view.showError(response.message());
        } else {
            view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Unlike the reply handlers, a failed load never reads the error body. Any non-200 reply, or a
     * 200 without a body, goes to onFailure with the HTTP status message; for example, a 404
     * passes response.message().
     */
    private void handleArticleCommentsResult(Response<BaseResponse<CommentResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showComments(response.body().getData());

        } else {
            view.onFailure(response.message());
        }
    }

    private void handleVideoCommentsResult(Response<BaseResponse<CommentResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showComments(response.body().getData());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Runs for exceptions thrown instead of a reply. Throwable.getMessage() may be null, and that
     * value goes to showError unchanged.
     */
    private void handleReplyError(Throwable e) throws Exception {
        view.showError(e.getMessage());
    }

    private void handleEditError(Throwable e) throws Exception {
        view.showError(e.getMessage());
    }

    /**
     * Load failures use onNetworkFailure with false as the second argument, not showError as the
     * reply and edit errors do.
     */
    private void handleArticleCommentsError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleVideoCommentsError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }
}
