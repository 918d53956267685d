/*
 * Models a leaderboard list with meta and defines the badge types shared with
 * MyRankLeaderboardResponse. Non-null numeric fields default to 0, so an absent value reads as
 * zero rather than null.
 */
package id.co.obrolia.data.remote.response.rank_leaderboard

import androidx.annotation.DrawableRes
import id.co.obrolia.data.remote.response.BaseMetaResponse
import java.io.Serializable

class RankLeaderboardResponse : Serializable {
    var data: List<RankLeaderboard>? = null
        private set
    var meta: BaseMetaResponse? = null
        private set

    class RankLeaderboard : Serializable {
        var userId: String? = null
            private set
        var username: String? = null
            private set
        var avatar: String? = null
            private set
        var myRanking: Int =0
            private set
        var totalPoint: Long = 0
            private set
        var userBadge: UserBadge? = null
            private set
    }

    /**
     * Only icon is public; name is private and has no getter.
     */
    class UserBadge(
            private val name: String? = null,
            val icon: String? = null,
    ) : Serializable

    /**
     * Target badge with the point total needed to reach it.
     */
    class TargetBadge : Serializable {
        var name: String? = null
            private set
        var icon: String? = null
            private set
        var pointTarget: Long = 0
            private set
    }

    class Badges : Serializable {
        private var id: String? = null
        private var badge: String? = null

        /**
         * Unlike the String icons elsewhere, this icon is an Android drawable resource id.
         */
        @DrawableRes
        private var icon: Int? = null
        private var description: String? = null
        private var targetBadge: Long = 0
    }
}
