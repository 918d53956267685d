/*
 * Sends keyword searches through SearchInteractor, ten results per page, and turns the
 * interactor's callbacks into SearchGameView calls. Each callback receives an untyped value and
 * acts only when it is a SearchGameListData. A success with a null or empty list shows not-found;
 * otherwise the null entries are dropped before the list reaches the view.
 */
package app.searchgames

import app.collection.InteractorCallback
import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.search.SearchRequest
import id.co.obrolia.model.search_global.SearchGameListData

class SearchGamePresenter : BasePresenterImpl<SearchGameView>(), InteractorCallback, GameInfoCallback {
    private val loader: SearchInteractor = SearchInteractor(this, this)
    fun searchGames(keyword: String?, page: Int) {
        loader.searchGames(SearchGameListData(), SearchRequest().apply {
            this.keyword = keyword
            this.limit = 10
            this.page = page
        })
    }

    override fun onSuccess(data: Any?) {
        if (data is SearchGameListData) handleSuccess(data)
    }

    override fun onLoading(isLoading: Any?) {
        if (isLoading is SearchGameListData) view?.showLoading(isLoading.isLoading)
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is SearchGameListData) handleClientFailure(clientFailureState)
    }

    override fun onFailure(failureState: Any) {
        if (failureState is SearchGameListData) handleFailure(failureState)
    }

    private fun handleClientFailure(data: SearchGameListData) {
        // A client failure shows not-found only when no data came back; otherwise the view is left
        // unchanged.
        if (data.data == null) view?.showNotFound()
    }

    private fun handleFailure(data: SearchGameListData) {
        view?.showFailure(data.errorMessage)
    }

    private fun handleSuccess(data: SearchGameListData) {
        data.data.apply {
            if (this == null || this.isEmpty()) {
                view?.showNotFound()
            } else {
                // For example, [a, null, b] is passed on as [a, b], together with the response
                // pagination.
                view?.showSearchGames(this.filterNotNull(), data.pagination)
            }
        }
    }
}
