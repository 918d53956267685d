/*
 * Callback contract the presenter uses for loading state, a page of results with pagination, or an
 * error.
 */
package screenshot

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game_info.GameInfoData

interface ProfileGamesView {
    fun showGames(list: List<GameInfoData?>?, pagination: PaginationData?)
    fun showError()

    fun onLoading(isLoading: Boolean)
}
