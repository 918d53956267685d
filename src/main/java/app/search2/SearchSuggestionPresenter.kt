/*
 * Runs a suggestion search through SearchInteractor and turns its callbacks into calls on
 * SearchSuggestionView. search sends a request for page 1 with limit 5. Each callback receives an
 * untyped state and acts only when it is a SearchSuggestedListData; other states are ignored. On
 * success, null entries are dropped, and the view gets either the list or the empty state.
 */
package app.search2

import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.search.SearchRequest
import id.co.obrolia.model.search_global.SearchSuggestedData
import id.co.obrolia.model.search_global.SearchSuggestedListData

class SearchSuggestionPresenter : BasePresenterImpl<SearchSuggestionView>(), GameInfoCallback {

    /**
     * The presenter itself is passed as both constructor arguments.
     */
    private val searchInteractor = SearchInteractor(this, this)

    private fun renderSuggestions(list: List<SearchSuggestedData>?) {
        // A null list shows neither suggestions nor the empty state, so the view keeps its
        // previous content.
        if (list != null) {
            if (list.isNotEmpty()) {
                view?.showSuggestions(list)
            } else {
                view?.showEmpty()
            }
        }
    }

    fun search(query: String) {
        // Each call builds a new request holding the raw query, page 1 and limit 5.
        searchInteractor.searchSuggested(SearchSuggestedListData(), SearchRequest().apply {
            keyword = query
            page = 1
            limit = 5
        })
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is SearchSuggestedListData) {
            // Like every view call here, this is skipped when view is null.
            view?.showClientFailure(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is SearchSuggestedListData) {
            view?.showFailure(failureState.errorMessage)
        }
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is SearchSuggestedListData) {
            view?.showLoading(loadingState.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is SearchSuggestedListData) {
            // filterNotNull removes null entries, so a list made only of nulls shows the empty
            // state.
            renderSuggestions(successState.data?.filterNotNull())
        }
    }
}
