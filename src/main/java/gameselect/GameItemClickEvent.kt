/*
 * Received by SelectGameFragment, where the game's isSelected flag sets or clears the current
 * choice.
 */
package gameselect

import id.co.obrolia.model.game.GameData

class GameItemClickEvent(val game: GameData)
