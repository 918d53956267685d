/*
 * Drives the discover screen. Each public action builds an RxJava request from DiscoverRepository
 * using the current access token, hands the subscription to applyDisposable, and routes the reply
 * to a private handler that reports through DiscoverView. Most actions call mView.onLoading(true)
 * on subscribe and onLoading(false) in doFinally, which RxJava runs after success, error or
 * disposal. Most handlers share one rule: HTTP 200 with a body and status code 0 is success, any
 * other status shows its message, a non-200 reply shows the message parsed from the error body by
 * getStatusMessage, and a thrown error goes to onNetworkFailure.
 */
package app.discover;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.constants.ArticleType;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse;

import app.common.toast.ErrorLogger;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

import app.auth3.DiscoverRepository;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

public class DiscoverPresenter extends BasePresenter {
    private DiscoverView mView;
    /**
     * These three dependencies are looked up once, when the presenter is built. The token and
     * language are read again on each request rather than cached.
     */
    private DiscoverRepository mContentRepository = AppApplication.getAppComponent().getDiscoverRepository();
    private Auth0Preference mAuthRepository = AppApplication.getAppComponent().getAuth0Preference();
    private AppPreference mAppPreference = AppApplication.getAppComponent().getAppPreference();
    /**
     * Only search assigns this field, so cancelRequest only reaches the latest search
     * subscription.
     */
    private Disposable disposable;

    public DiscoverPresenter(DiscoverView view) {
        this.mView = view;
    }

    /**
     * Sends the id through bookmarkArticle with the token and language. On success the handler
     * reports onFollowStateChanged(true, id).
     */
    public void follow(final String id) {
        applyDisposable(mContentRepository.bookmarkArticle(id, mAuthRepository.getAccessToken(),
                mAppPreference.getLanguage())
                .doOnSubscribe(r -> showFollowLoading(r))
                .doFinally(() -> hideFollowLoading())
                .subscribe(r -> handleFollowResponse(id, r),
                        throwable -> onFollowError(throwable)));
    }

    /**
     * Sends the id through bookmarkVideo. Its handler also reports onFollowStateChanged(true, id)
     * on success, and it uses the same onLoading true/false pair as follow.
     */
    public void unfollow(final String id) {
        applyDisposable(mContentRepository.bookmarkVideo(id, mAuthRepository.getAccessToken(),
                mAppPreference.getLanguage())
                .doOnSubscribe(r -> showUnfollowLoading(r))
                .doFinally(() -> hideUnfollowLoading())
                .subscribe(r -> handleUnfollowResponse(id, r),
                        throwable -> onUnfollowError(throwable)));
    }

    /**
     * Disposing also fires the search chain's doFinally, so the loading state is cleared when a
     * search is cancelled. A null or already disposed subscription is skipped.
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * ARTICLE goes to the article bookmark check, and every other type goes to the video check;
     * both are keyed by getId3().
     */
    public void openDiscover(DiscoverSearchResponse.Discover discover) {
        if (discover.getArticleType() == ArticleType.ARTICLE) {
            bookmarkArticle(discover.getId3());
        } else {
            bookmarkVideo(discover.getId3());
        }
    }

    /**
     * Checks an article's bookmark state with no loading toggle. A thrown error is only logged
     * through ErrorLogger, so the view gets no callback on network failure.
     */
    public void bookmarkArticle(String id) {
        applyDisposable(mContentRepository.getCheckArticleBookmark(mAuthRepository.getAccessToken(), id, mAppPreference.getLanguage())
                .subscribe(r -> handleBookmarkResponse(id, r),
                        ErrorLogger.INSTANCE::log));

    }

    /**
     * The same check for a video, except that a thrown error reaches the view through
     * onBookmarkVideoError.
     */
    public void bookmarkVideo(String id) {
        applyDisposable(mContentRepository.getCheckVideoBookmark(mAuthRepository.getAccessToken(), id, mAppPreference.getLanguage())
                .subscribe(r -> handleVideoBookmarkResponse(id, r),
                        throwable -> onBookmarkVideoError(throwable)));

    }

    /**
     * Sends the tag with the pageLimit and page fields, which are not declared in this class, and
     * sends no language. Only a failed reply reaches the view.
     */
    public void fetchTagPosts(String tag) {
        applyDisposable(mContentRepository.getDiscoverByTag(mAuthRepository.getAccessToken(), tag, pageLimit, page)
                .doOnSubscribe(r -> showTagLoading(r))
                .doFinally(() -> hideTagLoading())
                .subscribe(r -> handleTagResponse(r),
                        throwable -> onTagError(throwable)));
    }

    public void search(String keyword, String influencerName) {
        // The assignment inside the argument stores the subscription in disposable before
        // applyDisposable receives it, which is what lets cancelRequest stop a search.
        applyDisposable(disposable = mContentRepository.searchDiscover(mAuthRepository.getAccessToken(), keyword, influencerName, mAppPreference.getLanguage(), pageLimit, page)
                .doOnSubscribe(r -> showSearchLoading(r))
                .doFinally(() -> hideSearchLoading())
                .subscribe(r -> handleSearchResponse(r),
                        throwable -> onSearchError(throwable)));
    }

    /**
     * Sends the id through unBookmarkArticle. On success the handler reports
     * onLikeStateChanged(false, id).
     */
    public void like(final String id) {
        applyDisposable(mContentRepository.unBookmarkArticle(id, mAuthRepository.getAccessToken(),
                mAppPreference.getLanguage())
                .doOnSubscribe(r -> showLikeLoading(r))
                .doFinally(() -> hideLikeLoading())
                .subscribe(r -> handleLikeResponse(id, r),
                        throwable -> onLikeError(throwable)));
    }

    /**
     * Sends the id through unBookmarkVideo. On success the handler also reports
     * onLikeStateChanged(false, id), the same as like.
     */
    public void dislike(String id) {
        applyDisposable(mContentRepository.unBookmarkVideo(id, mAuthRepository.getAccessToken(),
                mAppPreference.getLanguage())
                .doOnSubscribe(r -> showDislikeLoading(r))
                .doFinally(() -> hideDislikeLoading())
                .subscribe(r -> handleDislikeResponse(id, r),
                        throwable -> onDislikeError(throwable)));
    }

    /**
     * Success needs HTTP 200, a body, a status and status code 0. Examples: a 200 reply with code
     * 1 shows that status message; a 200 with no status shows nothing; a 404 with an error body
     * shows the message parsed from it.
     */
    private void handleFollowResponse(String id, Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                mView.onFollowStateChanged(true, id);
            } else {
                if (response.body().getStatus() != null) {
                    mView.onFailure(response.body().getStatus().getMessage());
                }
            }
        } else {
            // Reached by a non-200 reply or a 200 with no body. Without an error body the view
            // gets no callback.
            if (response.errorBody() != null)
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void onFollowError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(), false);
    }

    private void showFollowLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mView.onLoading(true);
    }

    private void hideFollowLoading() throws Exception {
        mView.onLoading(false);
    }

    /**
     * Same branching as handleFollowResponse, including the true flag passed on success.
     */
    private void handleUnfollowResponse(String id, Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                mView.onFollowStateChanged(true, id);
            } else {
                if (response.body().getStatus() != null) {
                    mView.onFailure(response.body().getStatus().getMessage());
                }
            }
        } else {
            if (response.errorBody() != null)
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showUnfollowLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mView.onLoading(true);
    }

    private void hideUnfollowLoading() throws Exception {
        mView.onLoading(false);
    }

    private void onUnfollowError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(), false);
    }

    private void handleTagResponse(Response<? extends BaseResponse<?>> response) throws Exception {
        // Only failure is checked. A non-200 code or a null body sends the HTTP reason phrase from
        // response.message(), not a parsed status message.
        if (response.code() != 200 || response.body() == null) {
            mView.onFailure(response.message());
        }
    }

    private void showTagLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mView.onLoading(true);
    }

    private void hideTagLoading() throws Exception {
        mView.onLoading(false);
    }

    private void onTagError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Every branch that is not a success calls showEmptyState first, so the results are cleared
     * before any failure message appears.
     */
    private void handleSearchResponse(Response<BaseResponse<DiscoverSearchResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() !=null){
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0){
                // Data whose inner list has zero entries counts as no results and shows the empty
                // state, not the results view.
                if (response.body().getData() != null && !response.body().getData().getData().isEmpty()){
                    mView.showSearchResults(response.body().getData());
                } else {
                    mView.showEmptyState();
                }
            } else {
                mView.showEmptyState();
                if (response.body().getStatus() != null){
                    mView.onFailure(response.body().getStatus().getMessage());
                }
            }
        } else {
            mView.showEmptyState();
            if (response.errorBody() != null){
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            }
        }
    }

    /**
     * With status code 0 but null data nothing is shown; showBookmarked is only called when data
     * exists.
     */
    private void handleBookmarkResponse(String id, Response<BaseResponse<BookmarkedResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() !=null){
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0){
                if (response.body().getData() != null){
                    mView.showBookmarked(id, response.body().getData());
                }
            } else if (response.body().getStatus() != null){
                mView.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            if (response.errorBody() != null){
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            }
        }
    }

    /**
     * Mirrors handleBookmarkResponse and passes the same id and data to showBookmarked.
     */
    private void handleVideoBookmarkResponse(String id, Response<BaseResponse<BookmarkedResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() !=null){
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0){
                if (response.body().getData() != null){
                    mView.showBookmarked(id, response.body().getData());
                }
            } else if (response.body().getStatus() != null){
                mView.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            if (response.errorBody() != null){
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            }
        }
    }

    private void onBookmarkVideoError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(), false);
    }

    private void showSearchLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mView.onLoading(true);
    }

    /**
     * Search's finish step is the only one that also calls hideLoadingIndicator besides clearing
     * onLoading.
     */
    private void hideSearchLoading() throws Exception {
        mView.onLoading(false);
        mView.hideLoadingIndicator();
    }

    private void onSearchError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(),false);
    }

    /**
     * Branches like handleBookmarkResponse, minus the data check; success reports
     * onLikeStateChanged(false, id).
     */
    private void handleLikeResponse(String id, Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() !=null){
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0){
                mView.onLikeStateChanged(false,id);
            } else if (response.body().getStatus() != null){
                mView.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            if (response.errorBody() != null){
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            }
        }
    }

    private void showLikeLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mView.onLoading(true);
    }

    private void hideLikeLoading() throws Exception {
        mView.onLoading(false);
    }

    private void onLikeError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Identical to handleLikeResponse and also reports false on success.
     */
    private void handleDislikeResponse(String id, Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() !=null){
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0){
                mView.onLikeStateChanged(false,id);
            } else if (response.body().getStatus() != null){
                mView.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            if (response.errorBody() != null){
                mView.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            }
        }
    }

    private void showDislikeLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        mView.onLoading(true);
    }

    private void hideDislikeLoading() throws Exception {
        mView.onLoading(false);
    }

    private void onDislikeError(Throwable throwable) throws Exception {
        mView.onNetworkFailure(throwable.getMessage(), false);
    }
}
