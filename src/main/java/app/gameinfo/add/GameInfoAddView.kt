/*
 * Callbacks a presenter uses to hand the game-info add screen a message or an add-status result.
 */
package app.gameinfo.add

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData

interface GameInfoAddView: BasePresenterViewApi<Any> {

    fun showMessage(message: String)

    fun showAddStatus(data: GameInfoAddStatusData)
}
