/*
 * Callbacks the history presenter drives: a page of data with its pagination, an empty result,
 * loading on or off, and failure or client-failure messages.
 */
package leaderboard.history

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.leaderboard_v3.UserLeaderboardHistoryPointData

interface LeaderboardHistoryView {

    fun showData(userLeaderboardHistoryPointHistories: List<UserLeaderboardHistoryPointData>?, pagination: PaginationData?)
    fun showFailure(message: String)
    fun showEmpty()
    fun showLoading(isLoading: Boolean)
    fun showClientFailure(message: String)

}
