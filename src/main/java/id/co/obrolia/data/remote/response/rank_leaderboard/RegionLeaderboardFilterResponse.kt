/*
 * Models a list of regions with id, name, active-user count, type and province, plus a meta block.
 */
package id.co.obrolia.data.remote.response.rank_leaderboard

import id.co.obrolia.data.remote.response.BaseMetaResponse
import java.io.Serializable

class RegionLeaderboardFilterResponse : Serializable {
    var data: List<LeaderboardRegion>? = null
        private set
    var meta: BaseMetaResponse? = null
        private set

    class LeaderboardRegion : Serializable {
        var regionId: String? = null
            private set
        var regionName: String? = null
            private set
        /**
         * Defaults to 0 rather than null when the count is missing.
         */
        var activeUser : Int = 0
            private set
        var type: String? = null
            private set
        var provinceId: String? = null
            private set
        var provinceName: String? = null
            private set
    }
}
