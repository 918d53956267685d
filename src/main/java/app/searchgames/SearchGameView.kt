/*
 * Callbacks the presenter uses to drive the search screen: results with their pagination, an empty
 * result, the loading state and failure.
 */
package app.searchgames

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.search_global.SearchGameData

interface SearchGameView : BasePresenterViewApi<Any> {

    fun showSearchGames(data: List<SearchGameData>?, pagination: PaginationData?)

    fun showNotFound()

    fun showLoading(show: Boolean)

    fun showFailure(message: String?)
}
