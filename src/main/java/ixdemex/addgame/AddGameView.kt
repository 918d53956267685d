/*
 * Callbacks through which the presenter hands game detail, submit results and errors back to the
 * add-game screen, plus a form refresh hook.
 */
package ixdemex.addgame

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData

interface AddGameView : BasePresenterViewApi<Any> {

    fun onAddStatusResult(data: GameInfoAddStatusData)

    fun showErrorMessage(message: String?)

    fun onGameDataLoaded(data: GameData)

    fun refreshForm(value: String?)
}
