/*
 * Callbacks for a region leaderboard screen: a loaded list, search results, or a search that found
 * nothing.
 */
package leaderboard2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse

interface RegionLeaderboardView: BasePresenterViewApi<Any> {

    fun showRegions(regions: RegionLeaderboardFilterResponse)
    fun showSearchedRegions(regions: RegionLeaderboardFilterResponse)
    fun showNoRegions()
}
