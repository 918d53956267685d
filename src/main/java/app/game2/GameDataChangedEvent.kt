package app.game2

import id.co.obrolia.model.game.GameData

/** Posted when the game feed screen shows another game (null: none). */
class GameDataChangedEvent(val data: GameData?)
