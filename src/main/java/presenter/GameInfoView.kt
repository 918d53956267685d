/*
 * Screen contract the game-info presenter drives: show data, toggle loading, show errors.
 */
package presenter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game_info.GameInfoData

interface GameInfoView : BasePresenterViewApi<Any> {
    fun showGameInfo(data: GameInfoData)

    fun showLoading(status: Boolean)

    fun showError(message: String?)
}
