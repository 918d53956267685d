/*
 * Wraps an optional game as a leaderboard list row: giving a game sets view type 100, while the
 * no-argument form sets 404 with no game.
 */
package id.co.obrolia.page.profile.rank_leaderboard.model

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse

class GameLeaderboardModel {
    val itemViewType: Int
    val game: EsportGamesResponse.Games?

    @JvmOverloads
    constructor(game: EsportGamesResponse.Games?) {
        itemViewType = 100
        this.game = game
    }

    @JvmOverloads
    constructor() {
        itemViewType = 404
        game = null
    }

    companion object
}
