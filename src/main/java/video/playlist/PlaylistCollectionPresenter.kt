/*
 * Loads pages of playlists through a ContentInteractor and forwards the results to the attached
 * PlaylistView. loadPlaylistPage requests one page of eight playlists. The interactor answers
 * through onLoading, onSuccess, onClientFailure or onFailure. Each callback acts only on a
 * PlaylistCollectionData, so any other object passed to it is ignored.
 */
package video.playlist

import app.interactor.ContentInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.video_playlist.PlaylistCollectionData
import id.co.obrolia.model.video_playlist.PlaylistData

class PlaylistCollectionPresenter : BasePresenterImpl<PlaylistView>(),
    BaseInteractorContract.Callback {

    private val interactor: ContentInteractor =
        ContentInteractor(
            this,
            this
        )

    override fun onSuccess(anObject: Any?) {
        // Null playlists are filtered out before display, so a page holding only nulls counts as
        // empty.
        if (anObject is PlaylistCollectionData) {
            showPlaylists(
                anObject.list?.filterNotNull(),
                anObject.pagination
            )
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is PlaylistCollectionData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is PlaylistCollectionData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(loadingContract: Any?) {
        if (loadingContract is PlaylistCollectionData) {
            view?.showLoading(loadingContract.isLoading)
        }
    }

    /** !!! Helper functions !!! */

    private fun showPlaylists(list: List<PlaylistData>?, data: PaginationData?) {
        // If nothing remains, or the list itself is null, the view gets showEmpty instead of
        // showData.
        if (!list.isNullOrEmpty()) {
            view?.showData(list, data)
        } else {
            view?.showEmpty()
        }
    }

    /** !!! Fetch data functions !!! */

    fun loadPlaylistPage(page: Int) {
        interactor.fetchPlaylistCollection(
            PlaylistCollectionData(), CollectionRequest().also {
                it.page = page
                // Eight playlists per request, against five per page for news updates.
                it.limit = 8
            }
        )
    }
}
