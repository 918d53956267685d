/*
 * Methods the presenter calls to show loading, empty state, game pages, errors and submission
 * success.
 */
package app.gameselect2

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData

interface PersonalizedGameView {
    fun showLoading(isLoading: Boolean)

    fun showEmpty()

    fun showGames(gameList: List<GameData>?, pagination: PaginationData?)

    fun showError(message: String?)

    fun showPreferredSuccess()
}
