package id.co.obrolia.data.remote.request.tournament.game_feed

import id.co.obrolia.constants.TournamentType

/**
 * Data class, so two requests are equal when all four fields match.
 */
data class TournamentByGameFeedRequest(
    var limit: Int = 0,
    var page: Int = 0,
    var gameSlug: String? = null,
    var status: TournamentType = TournamentType.UPCOMING,
)
