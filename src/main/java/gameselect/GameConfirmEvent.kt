/*
 * Posted by SelectGameFragment on the default EventBus with the game the user confirmed.
 */
package gameselect

import id.co.obrolia.model.game.GameData

class GameConfirmEvent(val game: GameData)
