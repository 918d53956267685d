/*
 * Backs the article and video detail screens. Each public method sends one repository request with
 * the access token from sortManager and the language code from store, toggles onLoading, and
 * passes the reply to a private handler that updates the DiscoverView. Failed detail loads go to
 * showArticleError or showVideoError, and failed comment posts go to showError. Failed list, info
 * and vote requests go to onFailure. Thrown errors go to onNetworkFailure with false, except for
 * comment posts, which use showError. Vote and like methods capture the row index in a lambda so
 * the view updates that row's counts.
 */
package discover.presenter;

import app.auth3.DiscoverRepository;
import app.common.toast.ErrorLogger;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;
import id.co.obrolia.data.remote.response.discover.CommentResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverDislikeResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverLikeResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

public class DiscoverPresenter extends BasePresenter {
    /**
     * As in the constructor below, these come from the application component when the presenter is
     * built.
     */
    private DiscoverRepository api;
    private Auth0Preference sortManager;
    private AppPreference store;

    /**
     * Target of every result callback and every onLoading change.
     */
    private DiscoverView view;

    public DiscoverPresenter(DiscoverView view) {
        this.api = AppApplication.getAppComponent().getDiscoverRepository();
        this.sortManager = AppApplication.getAppComponent().getAuth0Preference();
        this.store = AppApplication.getAppComponent().getAppPreference();

        this.view = view;
    }

    /**
     * Posts a new comment on article id. Loading shows at subscribe and hides in doFinally, which
     * runs on success, error or disposal. A 200 with a body ends in onActionSucceeded; any other
     * reply and any thrown error end in showError.
     */
    public void addArticleComment(String id, String reply) {
        applyDisposable(
                api.commentArticle(
                        sortManager.getAccessToken(),
                        id,
                        reply,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showAddArticleCommentLoading)
                        .doFinally(this::hideAddArticleCommentLoading)
                        .subscribe(this::handleAddArticleCommentResult, this::handleAddArticleCommentError)
        );
    }

    /**
     * Same as addArticleComment, sent through api.commentVideo to the video handlers.
     */
    public void addVideoComment(String id, String reply) {
        applyDisposable(
                api.commentVideo(
                        sortManager.getAccessToken(),
                        id,
                        reply,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showAddVideoCommentLoading)
                        .doFinally(this::hideAddVideoCommentLoading)
                        .subscribe(this::handleAddVideoCommentResult, this::handleAddVideoCommentError)
        );
    }

    /**
     * Sends api.dislikeComment for comment id. The index is not sent; the lambda only captures it
     * so that handleArticleDislike can call updateDislikeCount for that list row. All show and
     * hide helpers only toggle onLoading, so which pair is chained here makes no difference to the
     * view.
     */
    public void voteArticleComment(int index, String id) {
        applyDisposable(
                api.dislikeComment(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showVideoCommentLoading)
                        .doFinally(this::hideVideoCommentLoading)
                        .subscribe(response -> handleArticleDislike(index, response), this::handleVideoCommentNetworkError)
        );
    }


    /**
     * Video counterpart of voteArticleComment through api.dislikeVideoComment. It also ends in
     * updateDislikeCount for the captured index.
     */
    public void voteVideoComment(int index, String id) {
        applyDisposable(
                api.dislikeVideoComment(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showVoteLoading)
                        .doFinally(this::hideVoteLoading)
                        .subscribe(response -> handleVideoDislike(index, response), this::handleVoteNetworkError)
        );
    }

    /**
     * Fetches article detail. A 200 with a body goes to showArticle. For any other reply,
     * getStatusMessage parses the error body and its status message goes to showArticleError.
     */
    public void loadArticle(String id) {
        applyDisposable(
                api.getArticleDetail(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showVideoInfoLoading)
                        .doFinally(this::hideVideoInfoLoading)
                        .subscribe(this::handleArticleResult, this::handleVideoInfoNetworkError)
        );
    }

    /**
     * Success goes to showDiscoverInfo, which also receives the result of loadArticleStatus, so
     * the view has one callback for both info replies.
     */
    public void loadArticleInfo(String id) {
        applyDisposable(
                api.getArticleInfo(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showArticleInfoLoading)
                        .doFinally(this::hideArticleInfoLoading)
                        .subscribe(this::handleArticleInfoResult, this::handleArticleInfoNetworkError)
        );
    }

    /**
     * Unlike the other loads, loading turns on in doOnSuccess, so onLoading(true) fires only when
     * a reply arrives. Traced: on success the view sees onLoading(true), then the result handler,
     * then onLoading(false) and onRequestComplete from doAfterTerminate. On error it sees only the
     * error handler, onLoading(false) and onRequestComplete.
     */
    public void loadArticleCommentsList(String id) {
        applyDisposable(
                api.getComments(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode(),
                        page,
                        pageLimit)
                        .doOnSuccess(this::showArticleCommentsLoadingResponse)
                        .doAfterTerminate(this::finishArticleLoading)
                        .subscribe(this::handleArticleCommentsResult, this::handleArticleCommentsNetworkError)
        );
    }

    /**
     * Same ordering as loadArticleCommentsList against getVideoComments. A thrown error here goes
     * to handleArticleNetworkError, which logs it before notifying the view.
     */
    public void loadVideoCommentsList(String id) {
        applyDisposable(
                api.getVideoComments(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode(),
                        page,
                        pageLimit)
                        .doOnSuccess(this::showVideoCommentsLoadingResponse)
                        .doAfterTerminate(this::finishVideoLoading)
                        .subscribe(this::handleVideoCommentsResult, this::handleArticleNetworkError)
        );
    }

    /**
     * Also sends whether the platform info reports web, read from store at call time. A 200 with a
     * body goes to showVideo; otherwise the parsed error body's status message goes to
     * showVideoError.
     */
    public void loadVideo(String id) {
        applyDisposable(
                api.getVideoDetail(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode(),
                        store.getPlatformInfo().isWeb())
                        .doOnSubscribe(this::showArticleLoading)
                        .doFinally(this::hideArticleLoading)
                        .subscribe(this::handleVideoResult, this::handleVideoLoadNetworkError)
        );
    }

    /**
     * Requests api.getVideoInfo for id. A 200 with a body goes to showDiscoverInfo; anything else
     * goes to onFailure with the HTTP status message.
     */
    public void loadArticleStatus(String id) {
        applyDisposable(
                api.getVideoInfo(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showVideoLoading)
                        .doFinally(this::hideVideoLoading)
                        .subscribe(this::handleVideoInfoResult, this::handleVideoNetworkError)
        );
    }

    /**
     * Likes comment id through api.likeComment. handleArticleLike then passes both new totals for
     * the captured index to updateLikeCount.
     */
    public void likeArticleComment(int index, String id) {
        applyDisposable(
                api.likeComment(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showLikeLoading)
                        .doFinally(this::hideLikeLoading)
                        .subscribe(response -> handleArticleLike(index, response), this::handleLikeNetworkError)
        );
    }

    /**
     * Video counterpart through api.likeVideoComment, ending in updateLikeCount for the captured
     * index.
     */
    public void likeVideoComment(int index, String id) {
        applyDisposable(
                api.likeVideoComment(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showDislikeLoading)
                        .doFinally(this::hideDislikeLoading)
                        .subscribe(response -> handleVideoLike(index, response), this::handleDislikeNetworkError)
        );
    }

    /**
     * Sends api.unlikeComment. Its handler updates the row through updateDislikeCountAt, where the
     * vote methods use updateDislikeCount.
     */
    public void dislikeArticleComment(int index, String id) {
        applyDisposable(
                api.unlikeComment(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showRatingLoading)
                        .doFinally(this::hideRatingLoading)
                        .subscribe(response -> handleArticleDislikeCount(index, response), this::handleRatingNetworkError)
        );
    }

    /**
     * Video counterpart through api.unLikeVideoComment, also ending in updateDislikeCountAt.
     */
    public void dislikeVideoComment(int index, String id) {
        applyDisposable(
                api.unLikeVideoComment(
                        sortManager.getAccessToken(),
                        id,
                        store.getLanguageCode())
                        .doOnSubscribe(this::showCommentLikeLoading)
                        .doFinally(this::hideCommentLikeLoading)
                        .subscribe(response -> handleVideoDislikeCount(index, response), this::handleCommentLikeNetworkError)
        );
    }

    /**
     * Every show helper calls onLoading(true) and ignores its argument, which only matches
     * doOnSubscribe's consumer type.
     */
    private void showArticleLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showVideoLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showVideoCommentLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showVoteLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showVideoInfoLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showArticleInfoLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    /**
     * Takes the reply instead of a Disposable because it is chained with doOnSuccess; it never
     * reads the reply.
     */
    private void showArticleCommentsLoadingResponse(Response<BaseResponse<CommentResponse>> response) throws Exception {
        view.onLoading(true);
    }

    private void showVideoCommentsLoadingResponse(Response<BaseResponse<CommentResponse>> response) throws Exception {
        view.onLoading(true);
    }

    private void showLikeLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showDislikeLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showRatingLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showCommentLikeLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showAddArticleCommentLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    private void showAddVideoCommentLoading(Disposable response) throws Exception {
        view.onLoading(true);
    }

    /**
     * Every hide helper calls onLoading(false). Because they are chained with doFinally, they also
     * run when a request is disposed before it finishes.
     */
    private void hideArticleLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideVideoLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideVideoCommentLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideVoteLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideVideoInfoLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideArticleInfoLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideLikeLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideDislikeLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideRatingLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideCommentLikeLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideAddArticleCommentLoading() throws Exception {
        view.onLoading(false);
    }

    private void hideAddVideoCommentLoading() throws Exception {
        view.onLoading(false);
    }

    /**
     * Chained with doAfterTerminate, so it runs after the result or error handler but not on
     * disposal; onLoading(false) comes before onRequestComplete.
     */
    private void finishArticleLoading() throws Exception {
        view.onLoading(false);
        view.onRequestComplete();
    }

    private void finishVideoLoading() throws Exception {
        view.onLoading(false);
        view.onRequestComplete();
    }

    /**
     * Success needs HTTP 200 and a non-null body. Otherwise getStatusMessage parses the error body
     * and its status message goes to showArticleError.
     */
    private void handleArticleResult(Response<BaseResponse<ArticleResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showArticle(response.body().getData());

        } else {
            view.showArticleError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Same split as handleArticleResult, going to showVideo or showVideoError.
     */
    private void handleVideoResult(Response<BaseResponse<VideoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showVideo(response.body().getData());

        } else {
            view.showVideoError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Success needs HTTP 200, a body, and a body status code of 0. The && chain checks them left
     * to right, so getStatus() is read only from a non-null body. For example, a 200 whose status
     * code is 3 goes to onFailure with the HTTP status message, not the body's. A successful reply
     * with null data updates nothing.
     */
    private void handleArticleDislikeCount(int index, Response<BaseResponse<DiscoverDislikeResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getStatus().getCode() == 0) {
            if (response.body().getData() != null)
                view.updateDislikeCountAt(index, response.body().getData().getLike(), response.body().getData().getDislike());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Same checks as handleArticleDislikeCount; it also updates the row through
     * updateDislikeCountAt.
     */
    private void handleVideoDislikeCount(int index, Response<BaseResponse<DiscoverDislikeResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getStatus().getCode() == 0) {
            if (response.body().getData() != null)
                view.updateDislikeCountAt(index, response.body().getData().getLike(), response.body().getData().getDislike());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Same three checks; it passes the like and dislike totals from the data to updateDislikeCount
     * at index.
     */
    private void handleArticleDislike(int index, Response<BaseResponse<DiscoverDislikeResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getStatus().getCode() == 0) {
            if (response.body().getData() != null)
                view.updateDislikeCount(index, response.body().getData().getLike(), response.body().getData().getDislike());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Reads a DiscoverLikeResponse but forwards the same like-and-dislike pair, here to
     * updateLikeCount.
     */
    private void handleArticleLike(int index, Response<BaseResponse<DiscoverLikeResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getStatus().getCode() == 0) {
            if (response.body().getData() != null)
                view.updateLikeCount(index, response.body().getData().getLike(), response.body().getData().getDislike());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Same as handleArticleDislike, for the video vote.
     */
    private void handleVideoDislike(int index, Response<BaseResponse<DiscoverDislikeResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getStatus().getCode() == 0) {
            if (response.body().getData() != null)
                view.updateDislikeCount(index, response.body().getData().getLike(), response.body().getData().getDislike());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Same as handleArticleLike, for the video like.
     */
    private void handleVideoLike(int index, Response<BaseResponse<DiscoverLikeResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getStatus().getCode() == 0) {
            if (response.body().getData() != null)
                view.updateLikeCount(index, response.body().getData().getLike(), response.body().getData().getDislike());

        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Unlike the vote handlers, this one does not check the body status code. Any 200 with a body
     * is shown, and null data is passed to showDiscoverInfo as it is.
     */
    private void handleVideoInfoResult(Response<BaseResponse<DiscoverInfoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showDiscoverInfo(response.body().getData());

        } else {
            view.onFailure(response.message());
        }
    }

    private void handleArticleInfoResult(Response<BaseResponse<DiscoverInfoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showDiscoverInfo(response.body().getData());

        } else {
            view.onFailure(response.message());
        }
    }


    /**
     * A 200 with a body goes to showComments; any other reply goes to onFailure with the HTTP
     * status message.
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
     * On success the view is only told that the post worked; the body's data is not read.
     */
    private void handleAddArticleCommentResult(Response<BaseResponse<Object>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.onActionSucceeded();

        } else {
            view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void handleAddVideoCommentResult(Response<BaseResponse<Object>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.onActionSucceeded();

        } else {
            view.showError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Posting errors go to showError, while read errors go to onNetworkFailure.
     */
    private void handleAddArticleCommentError(Throwable e) throws Exception {
        view.showError(e.getMessage());
    }

    private void handleAddVideoCommentError(Throwable e) throws Exception {
        view.showError(e.getMessage());
    }

    /**
     * Passes the exception message to onNetworkFailure with false; the message may be null.
     */
    private void handleVideoInfoNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleArticleInfoNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleArticleCommentsNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleVideoLoadNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    /**
     * The only handler in this presenter that logs the throwable through ErrorLogger before it
     * notifies the view.
     */
    private void handleArticleNetworkError(Throwable e) throws Exception {
        ErrorLogger.INSTANCE.log(e);
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleVideoNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleVideoCommentNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleVoteNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(),false);
    }

    private void handleLikeNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleDislikeNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleRatingNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void handleCommentLikeNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }
}
