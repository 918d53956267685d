/*
 * Callbacks a history point screen implements: one receives the user's profile response, the other
 * the history point detail response.
 */
package leaderboard2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse

interface HistoryPointView : BasePresenterViewApi<Any> {

    fun showHistoryPoint(leaderboardHistoryPointResponse: ProfileResponse)
    fun showHistoryPointDetail(leaderboardHistoryPointDetailResponse: UserLeaderboardHistoryPointDetailResponse)

}
