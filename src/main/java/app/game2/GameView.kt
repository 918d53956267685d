/*
 * Receives the presenter's updates, with separate loading, result and error methods for game
 * detail and status, the game list, and the profile.
 */
package app.game2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game.GameData

interface GameView : BasePresenterViewApi<@JvmSuppressWildcards Any> {

    fun showLoading(isLoading: Boolean)

    fun showFollowing(following: Boolean)

    fun showError(message: String)

    fun showListLoading(isLoading: Boolean)

    fun showGameList(games: List<GameData>?)

    fun showListError(errorMessage: String)

    /**
     * Gets the caller's stored flag, not a computed state.
     */
    fun showNotFollowing(following: Boolean)

    fun showGameDetail(game: GameData)

    fun showGameStatus(game: GameData)

    fun showProfileComplete()

    fun showProfileIncomplete()

    fun showProfileError(errorMessage: String)

}
