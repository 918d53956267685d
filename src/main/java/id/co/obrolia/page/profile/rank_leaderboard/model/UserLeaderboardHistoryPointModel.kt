/*
 * Wraps a user's leaderboard history-point entries as list rows. Each wrapped entry has view type
 * 100, and the no-argument form gives an entry-less row with 404. toHistoryPointModels maps
 * responses one to one, in order.
 */
package id.co.obrolia.page.profile.rank_leaderboard.model

import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse

class UserLeaderboardHistoryPointModel {
    val userHistoryPoint: UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint?
    val viewType: Int

    private constructor(userHistoryPoint: UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint) {
        viewType = 100
        this.userHistoryPoint = userHistoryPoint
    }

    @JvmOverloads
    constructor() {
        this.userHistoryPoint = null
        viewType = 404
    }

    /**
     * This is not in the companion object, so it needs an existing instance to call it; empty
     * input gives an empty list.
     */
    fun toHistoryPointModels(responses: List<UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint>): List<UserLeaderboardHistoryPointModel> {
        val models = ArrayList<UserLeaderboardHistoryPointModel>()
        for (response in responses) {
            models.add(UserLeaderboardHistoryPointModel(response))
        }
        return models
    }
}
