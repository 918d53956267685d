/*
 * Drives a video detail screen: each public method sends one request through the discover
 * repository and routes the reply to a DiscoverView2 callback. Every request reads the access
 * token and language code from the two preference objects when it is built, and hands its
 * subscription to the base class through applyDisposable. Most handlers gate in the same order:
 * HTTP 200 with a body, then a status code of 0, then non-null data, before the matching show
 * method runs. A non-zero status or an error body goes to onFailure, and a thrown error goes to
 * onNetworkFailure. Requests that show progress all drive the view's single onLoading flag.
 */
package app.discover2;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.discover.AddViewResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverLikeVideoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedVideoResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

import retrofit2.Response;

import app.auth3.DiscoverRepository;

import io.reactivex.disposables.Disposable;

/**
 * Holds no per-request state beyond its four collaborators, so overlapping requests that have
 * loading hooks each set and clear the same onLoading flag on their own.
 */
public class DiscoverPresenter2 extends BasePresenter {

    /**
     * Taken from the application component in the constructor, like both preference fields; the
     * presenter never builds its own.
     */
    private DiscoverRepository discoverRepository;
    private DiscoverView2 view;
    /**
     * Queried for the access token each time a request is built, not once at construction.
     */
    private Auth0Preference tokenProvider;
    /**
     * Supplies the language code sent with every request and, for loadVideo only, the platform
     * flag.
     */
    private AppPreference userSession;

    public DiscoverPresenter2(DiscoverView2 view) {
        this.discoverRepository = AppApplication.getAppComponent().getDiscoverRepository();
        this.tokenProvider = AppApplication.getAppComponent().getAuth0Preference();
        this.userSession = AppApplication.getAppComponent().getAppPreference();

        this.view = view;
    }

    /**
     * Reports a watch percentage for a video. Only a success reaches the view: any other reply
     * produces no callback, and a thrown error is only printed, so the view hears nothing on
     * failure.
     */
    public void recordWatchProgress(String videoId, String percentage) {
        applyDisposable(discoverRepository.setWatchingProgress(
                tokenProvider.getAccessToken(),
                userSession.getLanguageCode(),
                videoId,
                percentage
        )
                .subscribe(
                        this::handleWatchProgressResponse,
                        Throwable::printStackTrace
                )
        );
    }

    /**
     * The conditions are checked left to right so each null check guards the next call. For
     * example, a 200 reply whose status code is 5 ends here with no callback.
     */
    private void handleWatchProgressResponse(Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() != null &&
                response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
            view.showWatchProgressSaved();
        }
    }

    /**
     * Sends the repository's unBookmarkVideo request for the slug and, on success, passes that
     * same slug to showVideoStatus. The arguments go slug, token, language, unlike the token-first
     * order of most other calls here.
     */
    public void loadVideoStatus(String slug) {
        // doOnSubscribe shows the indicator when the request starts, and doFinally hides it after
        // success, error or disposal, so the indicator is cleared on every path.
        applyDisposable(discoverRepository.unBookmarkVideo(
                slug,
                tokenProvider.getAccessToken(),
                userSession.getLanguageCode()
        )
                .doOnSubscribe(this::showVideoStatusLoading)
                .doFinally(this::hideVideoStatusLoading)
                .subscribe(
                        response -> handleVideoStatusResult(slug, response),
                        this::onVideoStatusNetworkError
                )
        );
    }

    /**
     * The slug comes from the lambda in loadVideoStatus because no data is read from the reply. A
     * 200 with status 0 calls showVideoStatus(slug). A 200 with another status calls onFailure
     * with that message. A 200 with no status gives no callback. A non-200 reply with an error
     * body calls onFailure with the parsed message.
     */
    private void handleVideoStatusResult(String slug, Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                view.showVideoStatus(slug);
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            // The error body is read as a character stream and parsed by the base class's
            // getStatusMessage. For example, a 401 reply lands here and not in the network error
            // handler, because Retrofit delivers HTTP error codes as normal responses.
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Reached when the call itself fails rather than returning a response, such as a connection
     * failure.
     */
    private void onVideoStatusNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    private void showVideoStatusLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideVideoStatusLoading() throws Exception {
        view.onLoading(false);
    }

    /**
     * Sends the repository's unlikeVideo request (token, slug, language). On success it passes the
     * reply's video id to showLikeCount, the same callback loadLikeVideos uses.
     */
    public void loadLikeStatus(String slug) {
        applyDisposable(discoverRepository.unlikeVideo(
                tokenProvider.getAccessToken(),
                slug,
                userSession.getLanguageCode()
        )
                .doOnSubscribe(this::showLikeStatusLoading)
                .doFinally(this::hideLikeStatusLoading)
                .subscribe(
                        this::handleLikeStatusResponse,
                        this::onLikeStatusNetworkError
                )
        );
    }

    /**
     * Data is required only on the success branch, so a 200 with status 0 but null data produces
     * no callback at all.
     */
    private void handleLikeStatusResponse(Response<BaseResponse<DiscoverLikeVideoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                if (response.body().getData() != null) {
                    view.showLikeCount(response.body().getData().getVideoId());
                }
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void onLikeStatusNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    private void showLikeStatusLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideLikeStatusLoading() throws Exception {
        view.onLoading(false);
    }

    /**
     * Registers a view of the video without touching the loading indicator.
     */
    public void addView(String slug) {
        applyDisposable(discoverRepository.addViewToVideo(
                tokenProvider.getAccessToken(),
                slug,
                userSession.getLanguageCode()
        )
                .subscribe(
                        this::handleAddViewResponse,
                        this::onAddViewNetworkError
                )
        );
    }

    /**
     * Adds a fourth gate: the data's success flag must be true. A 200 reply with status 0 and
     * success false shows nothing and reports no failure.
     */
    private void handleAddViewResponse(Response<BaseResponse<AddViewResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                if (response.body().getData() != null) {
                    if (response.body().getData().getSuccess()) {
                        view.showAddViewResult(response.body().getData());
                    }
                }
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void onAddViewNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Sends bookmarkVideo with the slug first, then token and language. On success it echoes the
     * slug to showBookmarkResult rather than any data from the reply.
     */
    public void bookmarkVideo(String slug) {
        applyDisposable(discoverRepository.bookmarkVideo(
                slug,
                tokenProvider.getAccessToken(),
                userSession.getLanguageCode()
        )
                .doOnSubscribe(this::showBookmarkLoading)
                .doFinally(this::hideBookmarkLoading)
                .subscribe(
                        response -> handleBookmarkResult(slug, response),
                        this::onBookmarkNetworkError
                )
        );
    }

    private void handleBookmarkResult(String slug, Response<? extends BaseResponse<?>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                view.showBookmarkResult(slug);
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showBookmarkLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideBookmarkLoading() throws Exception {
        view.onLoading(false);
    }

    private void onBookmarkNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Asks for the video's bookmark state. Like addView it leaves the loading indicator alone, and
     * on success it hands the whole BookmarkedResponse to showBookmarked.
     */
    public void loadBookmarkState(String videoId) {
        applyDisposable(discoverRepository.getCheckVideoBookmark(
                tokenProvider.getAccessToken(),
                videoId,
                userSession.getLanguageCode()
        )
                .subscribe(
                        this::handleBookmarkedResponse,
                        this::onBookmarkStateNetworkError
                )
        );
    }

    private void handleBookmarkedResponse(Response<BaseResponse<BookmarkedResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                if (response.body().getData() != null) {
                    view.showBookmarked(response.body().getData());
                }
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void onBookmarkStateNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Loads related videos. The response data wraps an inner list, reached through
     * getData().getData().
     */
    public void loadRelatedVideos(String slug) {
        applyDisposable(discoverRepository.getRelatedVideo(
                tokenProvider.getAccessToken(),
                slug,
                userSession.getLanguageCode()
        )
                .doOnSubscribe(this::showRelatedLoading)
                .doFinally(this::hideRelatedLoading)
                .subscribe(
                        this::handleRelatedVideosResponse,
                        this::onRelatedNetworkError
                )
        );
    }

    private void handleRelatedVideosResponse(Response<BaseResponse<DiscoverRelatedVideoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                if (response.body().getData() != null) {
                    // An empty related list is treated like no result: the view is not called at
                    // all, with neither an empty list nor a failure.
                    if (!response.body().getData().getData().isEmpty()) {
                        view.showRelatedVideos(response.body().getData());
                    }
                }
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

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

    private void onRelatedNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Fetches the video detail. It is the only request here that also sends the isWeb flag from
     * the session's platform info.
     */
    public void loadVideo(String id) {
        applyDisposable(discoverRepository.getVideoDetail(
                tokenProvider.getAccessToken(),
                id,
                userSession.getLanguageCode(),
                userSession.getPlatformInfo().isWeb()
        )
                .doOnSubscribe(this::showVideoLoading)
                .doFinally(this::hideVideoLoading)
                .subscribe(
                        this::handleVideoResponse,
                        this::onVideoNetworkError
                )
        );
    }

    /**
     * Unlike the other handlers, this one skips the status-code check: any 200 with a body calls
     * showVideo with the data as it is, which is null if the server sent none.
     */
    private void handleVideoResponse(Response<BaseResponse<VideoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            view.showVideo(response.body().getData());
        } else if (response.errorBody() != null) {
            // Every other response that has an error body goes to
            // showVideoError rather than onFailure. The message is read from the error body.
            view.showVideoError(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showVideoLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideVideoLoading() throws Exception {
        view.onLoading(false);
    }

    private void onVideoNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Loads the info block for the video by id. On success the data goes to showDiscoverInfo.
     */
    public void loadDiscoverInfo(String id) {
        applyDisposable(discoverRepository.getVideoInfo(
                tokenProvider.getAccessToken(),
                id,
                userSession.getLanguageCode()
        )
                .doOnSubscribe(this::showDiscoverInfoLoading)
                .doFinally(this::hideDiscoverInfoLoading)
                .subscribe(
                        this::handleDiscoverInfoResponse,
                        this::onDiscoverInfoNetworkError
                )
        );
    }

    private void handleDiscoverInfoResponse(Response<BaseResponse<DiscoverInfoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                if (response.body().getData() != null) {
                    view.showDiscoverInfo(response.body().getData());
                }
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showDiscoverInfoLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideDiscoverInfoLoading() throws Exception {
        view.onLoading(false);
    }

    private void onDiscoverInfoNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    /**
     * Sends the repository's likeVideo request (token, id, language). The reply's video id goes to
     * showLikeCount, as in loadLikeStatus, so like and unlike update the view through one
     * callback.
     */
    public void loadLikeVideos(String id) {
        applyDisposable(discoverRepository.likeVideo(
                tokenProvider.getAccessToken(),
                id,
                userSession.getLanguageCode()
        )
                .doOnSubscribe(this::showLikeVideosLoading)
                .doFinally(this::hideLikeVideosLoading)
                .subscribe(
                        this::handleLikeVideosResponse,
                        this::onLikeVideosNetworkError
                )
        );
    }

    private void handleLikeVideosResponse(Response<BaseResponse<DiscoverLikeVideoResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null ) {
            if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                if (response.body().getData() != null) {
                    view.showLikeCount(response.body().getData().getVideoId());
                }
            } else if (response.body().getStatus() != null) {
                view.onFailure(response.body().getStatus().getMessage());
            }

        } else if (response.errorBody() != null) {
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    private void showLikeVideosLoading(Disposable disposable) throws Exception {
        view.onLoading(true);
    }

    private void hideLikeVideosLoading() throws Exception {
        view.onLoading(false);
    }

    private void onLikeVideosNetworkError(Throwable throwable) throws Exception {
        view.onNetworkFailure(throwable.getMessage(), false);
    }
}
