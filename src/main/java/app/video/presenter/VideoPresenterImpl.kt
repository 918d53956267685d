/*
 * Drives the video screen by running four use cases, one each for the highlight, the playlists, a
 * page of videos and a view submission, and routing their callbacks to the attached VideoView.
 * Each load method hands its use case a new main-dispatcher scope plus loading, success, message
 * and error callbacks. The only shared state is the view reference, which every callback reads
 * through a safe call, so a result that arrives while no view is set is dropped. onDestroy cancels
 * all four use cases and then detaches the view.
 */
package app.video.presenter

import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.request.video.VideoCollectionFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoPlaylistCollectionFetchingRequest
import id.co.obrolia.domain.model.request.video.VideoViewSubmittingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.result.Result
import video2.VideoCollectionFetchingUseCase
import video2.VideoPlaylistsFetching
import video2.VideoStreamUseCase
import video2.VideoViewSubmitting

class VideoPresenterImpl @Inject constructor(
    private val getVideoHighlightUseCase: VideoStreamUseCase,
    private val getVideoPlaylistCollectionUseCase: VideoPlaylistsFetching,
    private val getVideoCollectionUseCase: VideoCollectionFetchingUseCase,
    private val submitVideoViewUseCase: VideoViewSubmitting
) : VideoPresenter {

    /**
     * This is null until setView runs, and again whenever null is passed in; every callback below
     * tolerates a null view.
     */
    private var view: VideoView? = null

    override fun setView(view: VideoView?) {
        this.view = view
    }

    /**
     * Every use case gets a cancel call before the view link is removed, so each load started here
     * is told to stop at teardown.
     */
    fun onDestroy() {
        getVideoHighlightUseCase.cancel()

        getVideoPlaylistCollectionUseCase.cancel()

        getVideoCollectionUseCase.cancel()

        submitVideoViewUseCase.cancel()

        detachView()
    }

    /**
     * The message path and the throwable path both end in showHighlightError; a throwable with no
     * message passes null.
     */
    fun loadHighlight() {
        getVideoHighlightUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { isLoading -> view?.showHighlightLoading(isLoading) },
            onSuccess = { result ->
                view?.showVideo(video = (result as Result.Success).data)
            },
            onMessage = { message ->
                view?.showHighlightError(message = message)
            },
            onError = { throwable ->
                view?.showHighlightError(throwable.message)
            }
        )
    }

    /**
     * This always asks for the first page of at most 12 playlists. An empty list and any result
     * other than Result.Success both end in showEmptyPlaylists.
     */
    fun loadPlaylists() {
        getVideoPlaylistCollectionUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { isLoading -> view?.showPlaylistLoading(isLoading) },
            param = VideoPlaylistCollectionFetchingRequest(limit = 12L, page = 1L),
            onSuccess = { result ->
                if (result is Result.Success) {
                    if (result.data.isEmpty()) view?.showEmptyPlaylists()
                    else view?.showPlaylists(playlists = result.data)
                } else view?.showEmptyPlaylists()
            },
            onMessage = { message ->
                view?.showPlaylistError(message)
            },
            onError = { throwable ->
                view?.showPlaylistError(throwable.message)
            }
        )
    }

    /**
     * Pages hold 8 items each, so loadVideos(3) sends limit 8 and page 3L to the use case.
     */
    fun loadVideos(page: Int) {
        // Cancelling first stops any earlier page load on this same use case before the new page
        // is requested.
        getVideoCollectionUseCase.cancel()

        getVideoCollectionUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { isLoading -> view?.showVideoLoading(isLoading) },
            param = VideoCollectionFetchingRequest(limit = 8L, page = page.toLong(), include = "view"),
            onSuccess = { result ->
                if (result is Result.Success) {
                    // A non-empty list goes to showVideos, while an empty list or a non-success
                    // result shows the empty state instead.
                    if (result.data.isNotEmpty()) view?.showVideos(videos = result.data)
                    else view?.showEmptyVideos()
                } else view?.showEmptyVideos()
            },
            onMessage = { message ->
                view?.showVideoError(message)
            },
            onError = { throwable ->
                view?.showVideoError(throwable.message)
            }
        )
    }

    /**
     * A null id skips the request entirely. No loading, message or error callbacks are passed, so
     * the view hears only of a successful submission.
     */
    fun submitView(id: String?) {
        id
            ?.let { videoId ->
                submitVideoViewUseCase.execute(
                    scope = CoroutineScope(Dispatchers.Main),
                    param = VideoViewSubmittingRequest(id = videoId),
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            // Only a success that carries non-null info reaches showVideoInfo;
                            // otherwise nothing is shown.
                            result.data.info?.let { info -> view?.showVideoInfo(info) }
                        }
                    }
                )
            }
    }

}
