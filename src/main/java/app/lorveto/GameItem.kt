package app.lorveto

import id.co.obrolia.model.garviria.GarviRiaGameData

/**
 * Holds one game, kept unchanged in the read-only game property.
 */
class GameItem(game: GarviRiaGameData) {
    val game: GarviRiaGameData = game
}
