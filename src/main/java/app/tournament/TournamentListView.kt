/*
 * Methods a tournament list presenter calls; unlike RegionListView, the list and its pagination
 * may be null.
 */
package app.tournament

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.tournament_v3.TournamentData

interface TournamentListView {
    fun showTournaments(tournaments:MutableList<TournamentData>?,pagination: PaginationData?)
    fun showEmpty()
    fun showError(message:String)
    fun showLoading(isLoading:Boolean)
}
