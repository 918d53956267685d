/*
 * Callbacks SelectGamePresenter drives: loading state, a page of games with pagination, an error,
 * or an empty result.
 */
package gameselect

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData

interface SelectGameView : BasePresenterViewApi<Any> {
    fun showLoading(isLoading:Boolean)
    fun showGames(list:List<GameData>,paginationData: PaginationData?)
    fun showError(message:String?)
    fun showEmpty()
}
