/*
 * Converts one tournament history point entry into a display model and maps whole lists of entries
 * in order. The state fields (message, loading, throwable) are copied from the caller, and the
 * four content fields are copied straight from the response. viewType is never set by mapping, so
 * every mapped item keeps the default of 100.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.model.BaseDataModelV3

class UserLeaderboardHistoryPointData(
    var logo: String? = null,
    var tournament: String? = null,
    var region: String? = null,
    var point: String? = null,
    var viewType: Int = 100
) : BaseDataModelV3(), UserLeaderboardHistoryPointMapper {

    override fun mapFromResponse(
        response: UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint?,
        loading: Boolean?,
        message: String?,
        throwable: Throwable?
    ): UserLeaderboardHistoryPointData? {
        // Returns null only when response, message and throwable are all null, so loading alone
        // never produces an item.
        return if (response == null && message == null && throwable == null) null
        else UserLeaderboardHistoryPointData().also { userLeaderboardHistoryPointData ->
            userLeaderboardHistoryPointData.errorMessage = message
            // Here a null loading flag becomes false instead of being forced non-null.
            userLeaderboardHistoryPointData.isLoading = loading ?: false
            userLeaderboardHistoryPointData.exception = throwable
            userLeaderboardHistoryPointData.logo = response?.logo
            userLeaderboardHistoryPointData.tournament = response?.tournament
            userLeaderboardHistoryPointData.region = response?.region
            userLeaderboardHistoryPointData.point = response?.point
        }
    }

    /**
     * Each entry is mapped through the single-item overload without state arguments, and order is
     * kept. A null list gives null.
     */
    fun mapFromResponse(response: MutableList<UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint>?): MutableList<UserLeaderboardHistoryPointData>? {
        return response?.asSequence()
            ?.map { mapFromResponse(it) as UserLeaderboardHistoryPointData }
            ?.toMutableList()
    }
}
