/*
 * Holds one nullable leaderboard region; equality and copying come from the data class.
 */
package event2

import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse

data class ChooseItemRegionFilterEvent(val region: RegionLeaderboardFilterResponse.LeaderboardRegion?)
