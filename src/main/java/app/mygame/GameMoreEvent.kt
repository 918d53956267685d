/*
 * Carries the game's data when a row's more icon is tapped.
 */
package app.mygame

import id.co.obrolia.model.game_info.GameInfoData

class GameMoreEvent(
    val data: GameInfoData
)
