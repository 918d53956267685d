/*
 * Wraps a nullable GameData, so receivers must handle a missing game.
 */
package app.game2

import id.co.obrolia.model.game.GameData

class GameSelectedEvent(val game: GameData?)
