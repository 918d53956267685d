/*
 * Loads pages of news-update videos through a ContentInteractor and turns its callbacks into calls
 * on the attached NewsUpdateView. loadNewsPage requests one page of five items. The interactor
 * reports back through onLoading, onSuccess, onClientFailure or onFailure. Each callback acts only
 * when its argument is a NewsUpdateListData and ignores any other object.
 */
package video.playlist

import app.interactor.ContentInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

class NewsUpdatePresenter : BasePresenterImpl<NewsUpdateView>(),
    BaseInteractorContract.Callback {

    private val interactor: ContentInteractor =
        ContentInteractor(
            this,
            this
        )

    override fun onSuccess(anObject: Any?) {
        // Null entries are dropped first, so a list such as [null, null] reaches showNewsUpdates
        // empty and ends in showEmpty.
        if (anObject is NewsUpdateListData) {
            showNewsUpdates(
                anObject.list?.filterNotNull(),
                anObject.pagination
            )
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is NewsUpdateListData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is NewsUpdateListData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(loadingContract: Any?) {
        if (loadingContract is NewsUpdateListData) {
            view?.showLoading(loadingContract.isLoading)
        }
    }

    /** !!! Helper functions !!! */

    private fun showNewsUpdates(list: List<NewsUpdateData>?, data: PaginationData?) {
        // A null list and an empty list are treated the same way: both show the empty state
        // instead of the video list.
        if (!list.isNullOrEmpty()) {
            view?.showVideos(list, data)
        } else {
            view?.showEmpty()
        }
    }

    /** !!! Fetch data functions !!! */

    fun loadNewsPage(page: Int) {
        interactor.fetchNewsUpdateByCollection(
            NewsUpdateListData(), CollectionRequest().also {
                it.page = page
                // Five items per page, compared with eight per page for playlists.
                it.limit = 5
            }
        )
    }
}
