/*
 * Holds a rank payload and a meta block, and defines a nested badge detail type; data and meta
 * default to null when absent.
 */
package id.co.obrolia.data.remote.response.rank_leaderboard

import id.co.obrolia.data.remote.response.BaseMetaResponse
import java.io.Serializable

class BadgeInfoDetailResponse(
        private val data: MyRankLeaderboardResponse? = null,
        private val meta: BaseMetaResponse? = null,
) : Serializable {
    /**
     * seeMore is the only field writable from outside; the rest are private read-only values.
     */
    class BadgeInfoDetail(
            private val icon: String? = null,
            private val name: String? = null,
            private val description: String? = null,
            private val contentUrl: String? = null,
            var seeMore: Boolean = false
    ) : Serializable
}
