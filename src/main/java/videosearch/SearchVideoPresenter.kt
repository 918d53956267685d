/*
 * Runs video searches through SearchInteractor and turns its callbacks into SearchVideoView calls.
 * Only SearchVideoListData states are handled, and any other state type reaching these callbacks
 * is ignored.
 */
package videosearch

import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.video.search.VideoSearchRequest
import id.co.obrolia.model.search_global.SearchVideoListData
import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor

class SearchVideoPresenter : BasePresenterImpl<SearchVideoView>(), BaseInteractorContract.Callback, GameInfoCallback {

    private val searchInteractor: SearchInteractor =
        SearchInteractor(this, this)


    override fun onSuccess(state: Any?) {
        if (state is SearchVideoListData) {
            showResults(state)
        }
    }

    private fun showResults(results: SearchVideoListData) {
        // A null or empty data list goes to showEmpty, so the view never gets showVideos with
        // nothing to show.
        if (results.data?.isNotEmpty() == true) {
            view?.showVideos(results.data, results.pagination)
        } else {
            view?.showEmpty()
        }
    }


    override fun onLoading(state: Any?) {
        if (state is SearchVideoListData) {
            view?.showLoading(state.isLoading)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is SearchVideoListData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is SearchVideoListData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    fun searchVideos(keyword: String?, page: Int, itemPerPage: Int) {
        // Each search uses a fresh state object and a request carrying the keyword, page and page
        // size. The caller tracks paging; this presenter does not.
        val state = SearchVideoListData()
        val request = VideoSearchRequest().apply {
            this.keyword = keyword
            this.limit = itemPerPage
            this.page = page
        }

        searchInteractor.searchVideos(state, request)
    }
}
