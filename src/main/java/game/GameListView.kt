/*
 * Callbacks a game list screen implements so the presenter can show results, loading, errors or an
 * empty state.
 */
package game

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game.GameData

interface GameListView : BasePresenterViewApi<Any> {
    fun showGames(items: List<GameData>)
    fun showLoading(isLoading: Boolean)
    fun showError(errorMessage: String?)
    fun showEmpty()
}
