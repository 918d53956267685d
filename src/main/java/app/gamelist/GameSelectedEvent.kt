/*
 * Payload posted on the EventBus after a card tap: the game and its new selected state.
 */
package app.gamelist

import id.co.obrolia.domain.model.entity.game.game.GameData

class GameSelectedEvent(val selected: Boolean, val data: GameData)
