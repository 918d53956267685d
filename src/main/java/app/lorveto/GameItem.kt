/*
 * Wraps one game record in a read-only property assigned from the constructor.
 */
package app.lorveto

import id.co.obrolia.model.garviria.CloudGamingGameData

class GameItem(game: CloudGamingGameData) {
    val game: CloudGamingGameData = game
}
