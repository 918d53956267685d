/*
 * Wraps one game search result, exposed unchanged as game.
 */
package app.search2

import id.co.obrolia.model.search_global.SearchGameData

class GameItem(games: SearchGameData) {

    val game: SearchGameData = games
}
