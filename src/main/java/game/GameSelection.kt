/*
 * EventBus payload for the game whose filter row was clicked; it can be read from outside but only
 * set inside.
 */
package game

import id.co.obrolia.model.game.GameData

class GameSelection(game: GameData) {
    var game: GameData = game
        private set
}
