/*
 * Wraps leaderboard regions as serializable filter-list rows keyed by view type. Rows that hold a
 * region carry 300. Rows without a region take a given view type or zero. Both mapping methods
 * keep the input order, and the second one puts two region-less rows first.
 */
package id.co.obrolia.page.profile.rank_leaderboard.model

import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse.LeaderboardRegion
import java.io.Serializable

class RegionLeaderboardFilterModel : Serializable {
    val viewType: Int
    val region: LeaderboardRegion?

    private constructor(region: LeaderboardRegion) {
        viewType = 300
        this.region = region
    }

    @JvmOverloads
    constructor(viewType: Int) {
        this.region = null
        this.viewType = viewType
    }

    @JvmOverloads
    constructor() {
        this.region = null
        viewType = 0
    }

    fun toRegionModels(responses: List<LeaderboardRegion>): List<RegionLeaderboardFilterModel> {
        val models = ArrayList<RegionLeaderboardFilterModel>()
        for (response in responses) {
            models.add(RegionLeaderboardFilterModel(response))
        }
        return models
    }

    /**
     * For three regions the result has five rows: view types 100 and 200, then three rows of 300.
     * An empty input still yields the two leading rows.
     */
    fun toRegionModelsWithHeaders(responses: List<LeaderboardRegion>): List<RegionLeaderboardFilterModel> {
        val models = ArrayList<RegionLeaderboardFilterModel>()
        models.add(RegionLeaderboardFilterModel(100))
        models.add(RegionLeaderboardFilterModel(200))
        for (response in responses) {
            models.add(RegionLeaderboardFilterModel(response))
        }
        return models
    }
}
