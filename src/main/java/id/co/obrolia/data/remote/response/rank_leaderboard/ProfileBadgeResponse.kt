/*
 * Models a list of per-user badge profiles, each with its current badge, type texts, point
 * progress toward the next badge and a nested list of badge tiers. Every property is either
 * private or has a private setter, so callers can read these values but never write them.
 */
package id.co.obrolia.data.remote.response.rank_leaderboard

import java.io.Serializable

class ProfileBadgeResponse : Serializable {
    var data: List<UserBadge>? = null
        private set

    class UserBadge : Serializable {
        var userId: String? = null
            private set
        var badgesTable: String? = null
            private set
        var badgeName: String? = null
            private set
        var badgeIcon: String? = null
            private set
        var typeName: String? = null
            private set
        var typeIcon: String? = null
            private set
        var typeIconDisabled: String? = null
            private set
        var typeTitle: String? = null
            private set
        var typeDescription: String? = null
            private set
        var typeBody: String? = null
            private set
        /**
         * Points arrive as strings, unlike the Long badgeMinimumPoint, so numeric comparison needs
         * parsing first.
         */
        var currentPoint: String? = null
            private set
        var nextBadgeName: String? = null
            private set
        var nextBadgePoint: String? = null
            private set
        var seeMore: Boolean = false
            private set
        /**
         * Private with no accessor, so the tier list cannot be read from outside.
         */
        private var badges: List<Badges>? = null
        var webViewHeight: Int = 0
            private set
    }

    class Badges : Serializable {
        private var badgeName: String? = null
        private var badgeIcon: String? = null
        private var badgeMinimumPoint: Long = 0
    }
}
