/*
 * Drives an article detail screen by sending each load request or user action to
 * DiscoverRepository and turning the Retrofit response into calls on DiscoverView. Every request
 * reads the access token from sessionStore and the language code from schedulers at call time, and
 * its subscription is passed to applyDisposable from BasePresenter. Most pipelines turn the view's
 * loading flag on at subscribe and off in doFinally. They send a 200 response with a body to a
 * show method, other responses to onFailure or showError2, and transport errors to
 * onNetworkFailure. Liking and unliking end by calling loadDiscoverInfo, so each of those actions
 * makes a second request.
 */
package app.discover2;

import app.preference.AppPreference;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverLikeArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedArticleResponse;

import component.BoosterModule;

import retrofit2.Response;

import app.auth3.DiscoverRepository;

import io.reactivex.disposables.Disposable;

import app.common.toast.ErrorLogger;

public class DiscoverPresenter extends BasePresenter {

    /**
     * Set once by the constructor and used by every handler without a null check.
     */
    private DiscoverView view;
    /**
     * Field initializers run in written order, so appComponent is assigned before the three lines
     * below read from it. AppApplication must already hold its component when a presenter is
     * constructed.
     */
    private BoosterModule appComponent = AppApplication.getAppComponent();
    private DiscoverRepository discoverRepository= appComponent.getDiscoverRepository();
    private Auth0Preference sessionStore= appComponent.getAuth0Preference();
    private AppPreference schedulers= appComponent.getAppPreference();

    public DiscoverPresenter(DiscoverView view) {
        this.view = view;
    }

    /**
     * Calls bookmarkArticle, which takes the id before the token and language. postId is captured
     * in the lambda so the handler can tell the view which post the result belongs to.
     */
    public void followArticle(String postId) {
        applyDisposable(discoverRepository.bookmarkArticle(postId, (sessionStore.getAccessToken()), (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showFollowLoading)
                .doFinally(this::hideFollowLoading)
                .subscribe(response -> handleSlugResponse(postId, response), this::showFollowError));
    }

    /**
     * Response<?> is enough because only the status code and the presence of a body are checked. A
     * 200 whose body is null still counts as failure and goes to onFailure with the HTTP reason
     * phrase.
     */
    private void handleSlugResponse(String postId, Response<?> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showFollowResult(postId);
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * The Disposable is unused; the parameter only matches the Consumer that doOnSubscribe
     * expects.
     */
    private void showFollowLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    /**
     * Runs through doFinally, so the flag clears after success, error or disposal alike. Every
     * request in this class drives the same view flag, so with two requests in flight the first to
     * finish clears it.
     */
    private void hideFollowLoading() throws Exception {
        view.onLoading(false);
    }

    /**
     * Receives only errors that reach onError, such as a failed connection. HTTP error codes
     * arrive as a normal Response and go to the response handler instead. getMessage() can be
     * null.
     */
    private void showFollowError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    public void loadArticle(String slug) {
        applyDisposable(discoverRepository.getArticleDetail((sessionStore.getAccessToken()), slug, (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showArticleLoading)
                .doFinally(this::hideArticleLoading)
                .subscribe(this::handleArticleResponse, this::showArticleError));
    }

    /**
     * There are three outcomes. A 200 with data shows the article. A 200 with a body but no data
     * shows the body's status message through showError2. Any other code takes the status message
     * from the error body. A non-200 response without an error body makes no view call.
     */
    private void handleArticleResponse(Response<BaseResponse<ArticleResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getData() != null) {
                ArticleResponse discoverResponse = response.body().getData();
                view.showArticle(discoverResponse);
            } else {
                view.showError2(response.body().getStatus().getMessage());
            }
        } else if (response.errorBody() != null) {
            // Unlike onFailure elsewhere, the text shown comes from the server's status object
            // parsed by getStatusMessage, not from the HTTP reason phrase.
            view.showError2(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showArticleLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideArticleLoading() throws Exception {
        view.onLoading(false);
    }

    private void showArticleError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    public void loadDiscoverInfo(String id) {
        applyDisposable(discoverRepository.getArticleInfo((sessionStore.getAccessToken()), id, (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showInfoLoading)
                .doFinally(this::hideInfoLoading)
                .subscribe(this::handleDiscoverInfoResponse, this::showInfoError));
    }

    /**
     * getData() is passed on unchecked, so a 200 whose data is null reaches showDiscoverInfo as
     * null.
     */
    private void handleDiscoverInfoResponse(Response<BaseResponse<DiscoverInfoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            DiscoverInfoResponse discoverInfoResponse = response.body().getData();
            view.showDiscoverInfo(discoverInfoResponse);
        } else {
            view.onFailure(response.message());
        }
    }

    private void showInfoLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideInfoLoading() throws Exception {
        view.onLoading(false);
    }

    private void showInfoError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    /**
     * Calls getCheckArticleBookmark for uuid. As with the info handler, the data is forwarded
     * without a null check.
     */
    public void loadBookmarks(String uuid) {
        applyDisposable(discoverRepository.getCheckArticleBookmark((sessionStore.getAccessToken()), uuid, (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showBookmarkLoading)
                .doFinally(this::hideBookmarkLoading)
                .subscribe(this::handleBookmarkedResponse, this::showBookmarkError));
    }

    private void handleBookmarkedResponse(Response<BaseResponse<BookmarkedResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showBookmarks(response.body().getData());
        } else {
            view.onFailure(response.message());
        }
    }

    private void showBookmarkLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideBookmarkLoading() throws Exception {
        view.onLoading(false);
    }

    private void showBookmarkError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    public void loadRelatedArticles(String uuid) {
        applyDisposable(discoverRepository.getRelatedArticle((sessionStore.getAccessToken()), uuid, (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showRelatedLoading)
                .doFinally(this::hideRelatedLoading)
                .subscribe(this::handleRelatedArticlesResponse, this::showRelatedError));
    }

    /**
     * A 200 with null data is dropped without any view call. Error-body messages here go to
     * onFailure rather than showError2.
     */
    private void handleRelatedArticlesResponse(Response<BaseResponse<DiscoverRelatedArticleResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getData() != null)
                view.showRelatedArticles(response.body().getData());
        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showRelatedLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideRelatedLoading() throws Exception {
        view.onLoading(false);
    }

    private void showRelatedError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    /**
     * Sends likeArticle for slug. The view gets no direct like result, only the info reloaded by
     * the response handler.
     */
    public void loadLikeCount(String slug) {
        applyDisposable(discoverRepository.likeArticle((sessionStore.getAccessToken()), slug, (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showLikeLoading)
                .doFinally(this::hideLikeLoading)
                .subscribe(this::handleLikeArticleResponse, this::showLikeError));
    }

    private void handleLikeArticleResponse(Response<BaseResponse<DiscoverLikeArticleResponse>> response) throws Exception {
        // All three checks guard getData() before getArticleId() is read. For example, an
        // articleId of 42 becomes the call loadDiscoverInfo("42") through String.valueOf.
        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
            DiscoverLikeArticleResponse discoverLikeArticleResponse = response.body().getData();
            // Reload the article info so the new like state is shown
            loadDiscoverInfo(String.valueOf(discoverLikeArticleResponse.getArticleId()));
        } else {
            view.onFailure(response.message());
        }
    }

    private void showLikeLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideLikeLoading() throws Exception {
        view.onLoading(false);
    }

    private void showLikeError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    /**
     * Sends unBookmarkArticle with the slug first, as in followArticle, and reports success
     * through showCheckResult with that same slug.
     */
    public void checkArticleStatus(String slug) {
        applyDisposable(discoverRepository.unBookmarkArticle(slug, (sessionStore.getAccessToken()), (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showCheckLoading)
                .doFinally(this::hideCheckLoading)
                .subscribe(response -> handleCheckResponse(slug, response), this::showCheckError));
    }

    private void handleCheckResponse(String slug, Response<?> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.showCheckResult(slug);
        } else {
            view.onFailure(response.message());
        }
    }

    private void showCheckLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideCheckLoading() throws Exception {
        view.onLoading(false);
    }

    private void showCheckError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

    /**
     * No loading flag is set, and failures go only to ErrorLogger, so the view never hears of a
     * failed upload. The repository takes token and language before the id and the percent, unlike
     * the other calls. The percent string, such as "75", is passed on as given.
     */
    public void sendReadProgress(String discoverInfoId, String scrollPercentWatched) {
        applyDisposable(discoverRepository.setWatchingProgress((sessionStore.getAccessToken()),
                (schedulers.getLanguageCode()), discoverInfoId, scrollPercentWatched)
                .subscribe(this::handleReadResponse, ErrorLogger.INSTANCE::log));

    }

    /**
     * Only the status code is checked; any code other than 200 is ignored.
     */
    private void handleReadResponse(Response<?> response) throws Exception {
        if (response.code() == 200) {
            view.showReadSuccess();
        }
    }

    public void unlikeArticle(String slug) {
        applyDisposable(discoverRepository.unlikeArticle((sessionStore.getAccessToken()), slug, (schedulers.getLanguageCode()))
                .doOnSubscribe(this::showUnlikeLoading)
                .doFinally(this::hideUnlikeLoading)
                .subscribe(this::handleUnlikeArticleResponse, this::showUnlikeError));
    }

    /**
     * Mirrors the like handler: the id from the unlike response is used to reload the info, so the
     * like state is shown through showDiscoverInfo.
     */
    private void handleUnlikeArticleResponse(Response<BaseResponse<DiscoverLikeArticleResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
            DiscoverLikeArticleResponse discoverLikeArticleResponse = response.body().getData();
            loadDiscoverInfo(String.valueOf(discoverLikeArticleResponse.getArticleId()));
        } else {
            view.onFailure(response.message());
        }
    }

    private void showUnlikeLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideUnlikeLoading() throws Exception {
        view.onLoading(false);
    }

    private void showUnlikeError(Throwable error) throws Exception {
        view.onNetworkFailure(error.getMessage(), false);
    }

}
