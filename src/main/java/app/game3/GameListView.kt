/*
 * Screen contract for game search results: loading toggle, games with pagination, or empty state.
 */
package app.game3

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData

interface GameListView {
    fun showLoading(loading: Boolean)
    fun showGames(gameList: List<GameData>?, pagination: PaginationData?)
    fun showEmpty()
}
