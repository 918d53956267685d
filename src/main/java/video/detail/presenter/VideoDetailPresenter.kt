/*
 * Drives a video detail screen: user actions become network requests, and their outcomes become
 * calls on a view that may be absent, so every call goes through `view?`. Requests take two
 * routes. Four injected use cases each run on a new Main-dispatcher coroutine scope and answer
 * through lambdas passed to `execute`. The other actions go to a `ContentInteractor` that is
 * handed this presenter, and each sends a fresh, empty result object whose runtime type the
 * `Callback` overrides match on. Each use case is cancelled before it is executed again, and all
 * four are cancelled on detach.
 */
package video.detail.presenter

import app.interactor.ContentInteractor
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkRequest
import id.co.obrolia.data.remote.request.comment.CommentCollectionRequest
import id.co.obrolia.data.remote.request.comment.CommentSubmitRequest
import id.co.obrolia.data.remote.request.like.LikeRequest
import id.co.obrolia.data.remote.request.news_update.related.NewsUpdateRelatedRequest
import id.co.obrolia.data.remote.request.video.progress.ContentProgressRequest
import id.co.obrolia.domain.model.request.video.VideoFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoViewSubmittingRequest
import id.co.obrolia.domain.model.request.video.bookmark.VideoBookmarkSubmittingRequest
import id.co.obrolia.model.bookmark.status.BookmarkStatusData
import id.co.obrolia.model.comment.CommentData
import id.co.obrolia.model.comment.CommentListData
import id.co.obrolia.model.like.LikeData
import id.co.obrolia.model.like.UnLikeData
import id.co.obrolia.model.like.comment.DislikeCommentData
import id.co.obrolia.model.like.comment.LikeCommentData
import id.co.obrolia.model.like.comment.UnLikeCommentData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData
import id.co.obrolia.model.newsupdate_v3.info.NewsUpdateInfoData
import id.co.obrolia.model.newsupdate_v3.video.NewsUpdateVideoData
import id.co.obrolia.model.video_playlist.PlaylistData
import id.co.obrolia.model.video_playlist.VideoInPlaylistCollectionData
import javax.inject.Inject
import video2.VideoBookmarkSubmitting
import video2.VideoBookmarkSubmittingAlt
import video2.VideoFetchingUseCase
import video2.VideoViewSubmitting

/**
 * Presenter for `VideoDetailView`. The injected use cases cover fetching the detail, submitting a
 * view, adding a bookmark and removing a bookmark, and this class uses them only through `execute`
 * and `cancel`.
 */
class VideoDetailPresenter
@Inject constructor(
    private val getVideoDetailUseCase: VideoFetchingUseCase,
    private val submitVideoViewUseCase: VideoViewSubmitting,
    private val submitVideoBookmarkUseCase: VideoBookmarkSubmitting,
    private val submitVideoUnBookmarkUseCase: VideoBookmarkSubmittingAlt
) : BasePresenterImpl<VideoDetailView>(), BaseInteractorContract.Callback {
    // One interactor serves every content action of this presenter, and this presenter is passed
    // to it. Nothing in this class cancels its requests, unlike the four use cases.
    private val videoInteractor: ContentInteractor = ContentInteractor(this, this)

    // All four use cases are cancelled before the base class detaches. Interactor requests are not
    // touched here.
    override fun doDetachView() {
        with(getVideoDetailUseCase) { cancel() }
        with(submitVideoViewUseCase) { cancel() }
        with(submitVideoBookmarkUseCase) { cancel() }
        with(submitVideoUnBookmarkUseCase) { cancel() }
        super.doDetachView()
    }

    private fun renderPlaylistVideos(data: VideoInPlaylistCollectionData) {
        // The `||` short-circuits, so `!!` is reached only when the list was non-null. A null or
        // empty list takes the first branch, so `showPlaylistVideos` gets at least one item,
        // together with the pagination from the same response.
        if (data.list == null || data.list!!.isEmpty()) {
            view?.showLoading()
        } else {
            view?.showPlaylistVideos(data = data.list, pagination = data.pagination)
        }
    }

    private fun renderComments(data: CommentListData) {
        // A null or empty comment list only hides the retry state and does not call
        // `showComments`.
        if (data.list.isNullOrEmpty()) {
            view?.hideRetry()
        } else {
            // The list is read again after the check, and the elvis operator gives the view a
            // non-null list type. With three comments, all three go to `showComments` along with
            // the response's pagination.
            val comments = data.list ?: emptyList()
            view?.showComments(comments = comments, pagination = data.pagination)
        }
    }

    private fun renderNewsUpdates(data: NewsUpdateListData) {
        // An empty or missing related list only hides loading. A non-empty one is passed through
        // unchanged.
        if (data.list.isNullOrEmpty()) {
            view?.hideLoading()
        } else {
            view?.showNewsUpdates(data = data.list)
        }
    }

    // Successful interactor results are routed by the runtime type of the result object sent with
    // the request. The `when` has no `else`, so `null` or any unlisted type is silently ignored.
    // Comment and playlist-video lists go through the render helpers above, which decide between
    // an empty state and real content.
    override fun onSuccess(data: Any?) {
        when (data) {
            is PlaylistData -> {
                view?.showPlaylist(data = data)
            }
            is DislikeCommentData -> {
                view?.showDislikeComment(data = data)
            }
            is UnLikeCommentData -> {
                view?.showUnLikeComment(data = data)
            }
            is LikeCommentData -> {
                view?.showLikeComment(data = data)
            }
            is CommentData -> {
                view?.showEmptyView()
            }
            is CommentListData -> {
                renderComments(data = data)
            }
            is UnLikeData -> {
                view?.showUnLike(unlike = data)
            }
            is LikeData -> {
                view?.showLike(likeData = data)
            }
            is VideoInPlaylistCollectionData -> {
                renderPlaylistVideos(data = data)
            }
            is NewsUpdateListData -> {
                renderNewsUpdates(data = data)
            }
            is NewsUpdateVideoData -> {
                view?.showNewsUpdateVideo(data = data)
            }
            is NewsUpdateInfoData -> {
                view?.showNewsUpdateInfo(data = data)
            }
            is BookmarkStatusData -> {
                view?.showBookmarkStatus(bookmarkStatusData = data)
            }
        }
    }

    // Server-side failures are routed by the same runtime type as successes: each result type's
    // `errorMessage` goes to exactly one view method. Any type not listed is ignored. The pairing
    // is identical to the one in `onClientFailure`, so changing one means changing both.
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is PlaylistData -> {
                view?.showSuccessMessage(message = failureState.errorMessage)
            }
            is DislikeCommentData -> {
                view?.showThumbnail(thumbnail = failureState.errorMessage)
            }
            is UnLikeCommentData -> {
                view?.showDate(date = failureState.errorMessage)
            }
            is LikeCommentData -> {
                view?.showSubtitle(title = failureState.errorMessage)
            }
            is CommentData -> {
                view?.showAuthor(author = failureState.errorMessage)
            }
            is CommentListData -> {
                view?.showDescription(description = failureState.errorMessage)
            }
            is UnLikeData -> {
                view?.showWarning(message = failureState.errorMessage)
            }
            is LikeData -> {
                view?.showErrorMessage(message = failureState.errorMessage)
            }
            is VideoInPlaylistCollectionData -> {
                view?.showNetworkError(message = failureState.errorMessage)
            }
            is NewsUpdateListData -> {
                view?.showUrl(url = failureState.errorMessage)
            }
            is NewsUpdateVideoData -> {
                view?.showTitle(title = failureState.errorMessage)
            }
            is BookmarkStatusData -> {
                view?.showFailureMessage(message = failureState.errorMessage)
            }
            is NewsUpdateInfoData -> {
                view?.showCategory(category = failureState.errorMessage)
            }
        }
    }

    // This entry point is for client-side failures, and its body matches `onFailure` branch for
    // branch. Keep the two in step.
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is PlaylistData -> {
                view?.showSuccessMessage(message = clientFailureState.errorMessage)
            }
            is DislikeCommentData -> {
                view?.showThumbnail(thumbnail = clientFailureState.errorMessage)
            }
            is UnLikeCommentData -> {
                view?.showDate(date = clientFailureState.errorMessage)
            }
            is LikeCommentData -> {
                view?.showSubtitle(title = clientFailureState.errorMessage)
            }
            is CommentData -> {
                view?.showAuthor(author = clientFailureState.errorMessage)
            }
            is CommentListData -> {
                view?.showDescription(description = clientFailureState.errorMessage)
            }
            is UnLikeData -> {
                view?.showWarning(message = clientFailureState.errorMessage)
            }
            is LikeData -> {
                view?.showErrorMessage(message = clientFailureState.errorMessage)
            }
            is VideoInPlaylistCollectionData -> {
                view?.showNetworkError(message = clientFailureState.errorMessage)
            }
            is NewsUpdateListData -> {
                view?.showUrl(url = clientFailureState.errorMessage)
            }
            is NewsUpdateVideoData -> {
                view?.showTitle(title = clientFailureState.errorMessage)
            }
            is BookmarkStatusData -> {
                view?.showFailureMessage(message = clientFailureState.errorMessage)
            }
            is NewsUpdateInfoData -> {
                view?.showCategory(category = clientFailureState.errorMessage)
            }
        }
    }

    // Only five result types report loading here, each forwarding its own `isLoading` flag.
    // Loading for likes, bookmark status, the playlist and news info is dropped.
    // `setCommentLoading` is also driven by the detail fetch's `onLoading`, so two sources toggle
    // that same view flag.
    override fun onLoading(data: Any?) {
        when (data) {
            is CommentData -> {
                view?.setBookmarkLoading(isLoading = data.isLoading)
            }
            is CommentListData -> {
                view?.setLikeLoading(isLoading = data.isLoading)
            }
            is VideoInPlaylistCollectionData -> {
                view?.setRefreshing(isRefreshing = data.isLoading)
            }
            is NewsUpdateListData -> {
                view?.setPlaylistLoading(isLoading = data.isLoading)
            }
            is NewsUpdateVideoData -> {
                view?.setCommentLoading(isLoading = data.isLoading)
            }
        }
    }

    // A null or empty id sends nothing and produces no view call. The fresh `LikeData` is the
    // marker the `Callback` overrides match on, which leads to `showLike` on success.
    fun likeVideo(id: String?) {
        if (!id.isNullOrEmpty()) {
            val request = LikeRequest(contentId = id)
            videoInteractor.likeContentVideo(likeRequest = request, result = LikeData())
        }
    }

    // Same guard as `likeVideo`. The `UnLikeData` marker selects the unlike branches in the
    // callbacks.
    fun unlikeVideo(id: String?) {
        if (!id.isNullOrEmpty()) {
            val request = LikeRequest(contentId = id)
            videoInteractor.likeContent(likeRequest = request, result = UnLikeData())
        }
    }


    // Both the view-submission and detail use cases are cancelled before the slug is checked. So a
    // call with `null` or `""` stops both pending requests and only calls `hideEmptyView`. On
    // success the video is shown, and its info too when present. A non-success result shows an
    // empty title, while messages and errors also go to `showTitle`.
    fun fetchVideoDetail(slug: String?) {
        with(submitVideoViewUseCase) {
            cancel()
        }
        with(getVideoDetailUseCase) {
            cancel()
            if (!slug.isNullOrEmpty()) {
                // The scope is created per call and not kept. The use case's `cancel()` is the
                // only handle this class uses to stop the work.
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                execute(
                    scope = coroutineScope,
                    onLoading = { view?.setCommentLoading(isLoading = it) },
                    param = VideoFetchingRequest(slug = slug),
                    onSuccess = {
                        when(it) {
                            is Result.Success -> {
                                view?.showVideo(video = it.data)
                                // `info` is read again with `!!` after this `null` check, so
                                // `showVideoInfoUpdate` only receives a non-null value.
                                if (it.data.info != null) {
                                    view?.showVideoInfoUpdate(videoInfo = it.data.info!!)
                                }
                            }
                            else -> {
                                view?.showTitle(title = "")
                            }
                        }
                    },
                    onMessage = { view?.showTitle(title = it) },
                    onError = { view?.showTitle(title = it.message) }
                )
            } else {
                view?.hideEmptyView()
            }
        }
    }

    // Only a previous bookmark submission is cancelled, not a pending removal, so an add and a
    // removal can be in flight together. An empty slug sends nothing and produces no view call.
    fun submitVideoBookmark(slug: String?) {
        with(submitVideoBookmarkUseCase) {
            cancel()
            if (!slug.isNullOrEmpty()) {
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                execute(
                    scope = coroutineScope,
                    param = VideoBookmarkSubmittingRequest(slug = slug),
                    onSuccess = {
                        when(it) {
                            is Result.Success -> {
                                val data = it.data
                                // The response object's slug is overwritten with the requested
                                // slug before the view sees it. For example, a request for `"abc"`
                                // hands the view an object whose slug is `"abc"`, whatever the
                                // response held.
                                data.slug = slug

                                view?.showVideoBookmark(videoBookmark = data)
                                if (data.info != null) {
                                    view?.showVideoInfoUpdate(videoInfo = data.info!!)
                                }
                            }
                            else -> {}
                        }
                    },
                    onMessage = { view?.showTag(tag = it) },
                    onError = { view?.showTag(tag = it.message) }
                )
            }
        }
    }

    // Mirrors `submitVideoBookmark` with the removal use case and the same request type. Success
    // calls `showVideoBookmarkRemoved`, and messages and errors go to `showInfoMessage`.
    fun removeVideoBookmark(slug: String?) {
        with(submitVideoUnBookmarkUseCase) {
            cancel()
            if (!slug.isNullOrEmpty()) {
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                execute(
                    scope = coroutineScope,
                    param = VideoBookmarkSubmittingRequest(slug = slug),
                    onSuccess = {
                        when(it) {
                            is Result.Success -> {
                                // The requested slug is written onto the response before the view
                                // receives it, as in the add case.
                                it.data.slug = slug
                                view?.showVideoBookmarkRemoved(videoBookmark = it.data)
                                if (it.data.info != null) {
                                    view?.showVideoInfoUpdate(videoInfo = it.data.info!!)
                                }
                            }
                            else -> {}
                        }
                    },
                    onMessage = { view?.showInfoMessage(message = it) },
                    onError = { view?.showInfoMessage(message = it.message) }
                )
            }
        }
    }

    // `videoId` is non-null and not checked for emptiness, so even `""` is submitted. Only the
    // info from a successful result reaches the view, through `showVideoInfo` rather than the
    // `showVideoInfoUpdate` used by the other use cases. `fetchVideoDetail` cancels this
    // submission when it starts.
    fun submitVideoView(videoId: String) {
        with(submitVideoViewUseCase) {
            cancel()

            val coroutineScope = CoroutineScope(Dispatchers.Main)
            execute(
                scope = coroutineScope,
                param = VideoViewSubmittingRequest(id = videoId),
                onSuccess = {
                    when(it) {
                        is Result.Success -> {
                            if (it.data.info != null) {
                                view?.showVideoInfo(videoInfo = it.data.info!!)
                            }
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    // The request is built only for a non-empty id, while an empty comment value is still sent.
    // The `CommentData` marker routes the outcome through the `CommentData` branches.
    fun submitComment(id: String?, value: String) {
        if (!id.isNullOrEmpty()) {
            val request = CommentSubmitRequest().apply {
                contentId = id
                // `this.` is required: inside `apply`, a bare `value` resolves to the parameter,
                // not the request property.
                this.value = value
            }
            videoInteractor.submitComment(commentSubmitRequest = request, result = CommentData())
        }
    }

    // `progress` is passed on unchecked. Unlike the other interactor calls, no result object is
    // supplied.
    fun submitContentProgress(id: String?, progress: Int) {
        if (!id.isNullOrEmpty()) {
            val request = ContentProgressRequest().apply {
                contentId = id
                value = progress
            }
            videoInteractor.updateContentProgress(contentProgressRequest = request)
        }
    }

    fun submitBookmark(id: String?, slug: String?) {
        // Both id and slug must be non-empty; if either is missing, nothing is sent. `this.slug`
        // is needed because the parameter shadows the request property.
        if (!id.isNullOrEmpty() && !slug.isNullOrEmpty()) {
            val request = BookmarkRequest().apply {
                contentId = id
                this.slug = slug
            }
            videoInteractor.updateBookmarkStatus(bookmarkStatusData = BookmarkStatusData(), bookmarkRequest = request)
        }
    }

    fun fetchPlaylist(slug: String?) {
        // An empty slug shows the retry state instead of sending a request.
        if (!slug.isNullOrEmpty()) {
            videoInteractor.fetchPlaylist(playlist = PlaylistData(), slug = slug)
        } else {
            view?.showRetry()
        }
    }

    fun fetchPlaylistVideos(slug: String?, page: Int) {
        if (!slug.isNullOrEmpty()) {
            // The page size is fixed at 5 here, while the page number comes from the caller. An
            // empty slug sends nothing and produces no view call.
            val request = CollectionRequest(limit = 5, page = page)
            videoInteractor.fetchVideoInPlaylist(data = VideoInPlaylistCollectionData(), slug = slug, request = request)
        }
    }

    fun fetchNewsUpdateRelated(slug: String?) {
        if (!slug.isNullOrEmpty()) {
            // An empty slug is ignored silently.
            videoInteractor.fetchRelatedNewsUpdate(newsUpdateRequest = NewsUpdateRelatedRequest(slug = slug), result = NewsUpdateListData())
        }
    }

    fun fetchNewsUpdateInfo(slug: String?) {
        if (!slug.isNullOrEmpty()) {
            // The slug is written into the request's `id` field. An empty slug calls
            // `hideEmptyView` instead.
            videoInteractor.fetchNewsUpdateInfo(
                result = NewsUpdateInfoData(),
                newsUpdateRequest = id.co.obrolia.data.remote.request.news_update.info.NewsUpdateInfoRequest().apply { id = slug }
            )
        } else {
            view?.hideEmptyView()
        }
    }

    fun fetchComments(id: String?, page: Int, limit: Int) {
        if (!id.isNullOrEmpty()) {
            // `page` and `limit` are passed through unchecked. `this.` is needed for both because
            // the parameters shadow the request properties, while `contentId` has no such clash.
            videoInteractor.fetchCommentCollection(
                commentCollectionRequest = CommentCollectionRequest().apply {
                    contentId = id
                    this.page = page
                    this.limit = limit
                },
                result = CommentListData()
            )
        }
    }

    fun likeComment(id: String?) {
        // No guard here, so a null or empty id goes into `LikeRequest` as is. The
        // `LikeCommentData` marker selects its callback branches.
        videoInteractor.unlikeContent(likeRequest = LikeRequest(contentId = id), result = LikeCommentData())
    }

    fun unlikeComment(id: String?) {
        // Also unguarded. The `UnLikeCommentData` marker selects its callback branches.
        videoInteractor.unlikeComment(likeRequest = LikeRequest(contentId = id), result = UnLikeCommentData())
    }

    fun dislikeComment(id: String?) {
        // Unlike the two methods above, an empty id sends nothing. The `DislikeCommentData` marker
        // selects its callback branches.
        if (!id.isNullOrEmpty()) {
            videoInteractor.likeComment(likeRequest = LikeRequest(contentId = id), result = DislikeCommentData())
        }
    }
}
