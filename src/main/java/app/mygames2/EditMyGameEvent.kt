/*
 * EventBus message carrying the nullable game info picked for editing.
 */
package app.mygames2

import id.co.obrolia.model.game_info.GameInfoData

class EditMyGameEvent(val gameInfo: GameInfoData?) {
}
