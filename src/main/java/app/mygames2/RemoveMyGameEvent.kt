/*
 * EventBus message carrying the nullable game info picked for removal.
 */
package app.mygames2

import id.co.obrolia.model.game_info.GameInfoData

class RemoveMyGameEvent(
    val gameInfo: GameInfoData?
)
