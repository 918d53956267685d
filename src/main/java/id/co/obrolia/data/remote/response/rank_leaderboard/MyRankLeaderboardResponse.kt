/*
 * Carries the user's point total plus current and target badges, reusing the nested types from
 * RankLeaderboardResponse.
 */
package id.co.obrolia.data.remote.response.rank_leaderboard

import java.io.Serializable

class MyRankLeaderboardResponse(
        val totalPoint : Long? =null,
        val userBadge : RankLeaderboardResponse.UserBadge? = null,
        val targetBadge : RankLeaderboardResponse.TargetBadge? = null,
) : Serializable
