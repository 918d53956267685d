/*
 * Declares the display calls the suggestion presenter makes: a loading flag, a suggestion list, an
 * empty state and two kinds of failure message.
 */
package app.search2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.search_global.SearchSuggestedData

interface SearchSuggestionView : BasePresenterViewApi<Any> {

    fun showFailure(message: String?)

    fun showEmpty()

    fun showClientFailure(message: String?)

    fun showSuggestions(suggestions: List<SearchSuggestedData>)

    fun showLoading(isLoading: Boolean)
}
