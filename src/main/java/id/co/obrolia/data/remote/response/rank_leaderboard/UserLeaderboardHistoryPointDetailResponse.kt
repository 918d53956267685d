/*
 * Wraps a list of point-history entries, each naming a tournament, point value, logo and region,
 * plus meta.
 */
package id.co.obrolia.data.remote.response.rank_leaderboard

import id.co.obrolia.data.remote.response.BaseMetaResponse
import java.io.Serializable

/**
 * Unlike its nested entry type, this wrapper is not Serializable.
 */
class UserLeaderboardHistoryPointDetailResponse(
    val data: List<UserLeaderboardHistoryPoint>? = null,
    val meta: BaseMetaResponse? = null,
) {
    class UserLeaderboardHistoryPoint : Serializable {
        var tournament: String? = null
            private set
        var point: String? = null
            private set
        var logo: String? = null
            private set
        var region: String? = null
            private set
    }
}
