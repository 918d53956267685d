/*
 * Loads a playlist's details and its paged videos through two use cases on the Main dispatcher,
 * and forwards the results to the attached PlaylistView. cancelRequests cancels both and then
 * detaches. Every view call uses ?., so results that arrive after detach are dropped.
 */
package playlist2

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.request.video.VideoPlaylistFetchingRequest
import id.co.obrolia.domain.model.request.video.playlist.PlaylistVideoCollectionFetchingRequest
import video2.VideoPlaylistCollectionFetchingUseCase
import video2.VideoPlaylistFetchingUseCase
import javax.inject.Inject

class PlaylistPresenter @Inject constructor(
        private val getPlaylistUseCase: VideoPlaylistFetchingUseCase,
        private val getPlaylistVideoCollectionUseCase: VideoPlaylistCollectionFetchingUseCase,
) : PlaylistContract {

    fun cancelRequests() {
        getPlaylistUseCase.cancel()
        getPlaylistVideoCollectionUseCase.cancel()
        detachView()
    }

    fun loadPlaylist(slug: String) {
        // Only onSuccess is supplied, so there is no loading or error callback. The result is cast
        // directly to Result.Success before showPlaylist.
        getPlaylistUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = VideoPlaylistFetchingRequest(slug = slug),
            onSuccess = {
                view?.showPlaylist((it as Result.Success).data)
            }
        )
    }

    fun loadPlaylistVideos(slug: String, page: Int) {
        // Each call requests at most 5 videos for the given page, converted to Long. onMessage
        // forwards the server text. onError forwards the exception's message, which may be null.
        getPlaylistVideoCollectionUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            onLoading = { view?.showLoading(it) },
            param = PlaylistVideoCollectionFetchingRequest(
                limit = 5L,
                page = page.toLong(),
                slug = slug
            ),
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        // An empty list triggers the empty state on any page, not only the first.
                        if (it.data.isEmpty()) {
                            view?.showEmptyState()
                        } else {
                            view?.showVideos(it.data, it.pagination)
                        }
                    }
                    else -> {
                        // A non-Success result is also shown as empty rather than as an error.
                        view?.showEmptyState()
                    }
                }
            },
            onMessage = { view?.showError(it) },
            onError = { view?.showError(it.message) }
        )
    }

    /**
     * Assigned through setView. Null when no view is attached.
     */
    private var view: PlaylistView? = null

    fun getView(): PlaylistView? = view

    override fun setView(view: PlaylistView?) {
        this.view = view
    }
}
