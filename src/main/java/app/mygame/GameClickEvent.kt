/*
 * Carries the tapped game's data when a game row is clicked.
 */
package app.mygame

import id.co.obrolia.model.game_info.GameInfoData

class GameClickEvent(
    val data: GameInfoData
)
