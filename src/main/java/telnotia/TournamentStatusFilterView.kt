/*
 * Contract the status filter presenter drives: loading state, error text, and the filters to list.
 */
package telnotia

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData

interface TournamentStatusFilterView : BasePresenterViewApi<Any> {
    fun showLoading(loading: Boolean)
    fun showError(errorMessage: String)
    fun showFilters(filters: List<StatusTournamentData>)
}
