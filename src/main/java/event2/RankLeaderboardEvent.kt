package event2

import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse

/**
 * Posted when a leaderboard entry (its points or badge) is tapped; carries that entry.
 */
data class RankLeaderboardEvent(val leaderboard: RankLeaderboardResponse.RankLeaderboard)
