/*
 * Builds the paged history list model from a detail response. It copies the state fields, maps the
 * pagination metadata through PaginationData, and converts each history entry through
 * UserLeaderboardHistoryPointData.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

class UserLeaderboardHistoryPointListData(
    var userHistoryPointList: List<UserLeaderboardHistoryPointData>? = null
) :
    BaseDataModelListV3(),
    UserLeaderboardHistoryPointListDataMapper {
    override fun mapFromResponse(
        response: UserLeaderboardHistoryPointDetailResponse?,
        loading: Boolean?,
        message: String?,
        throwable: Throwable?
    ): UserLeaderboardHistoryPointListData? {
        // As with the leaderboard list, the response itself is not checked. A null result needs
        // message, throwable and loading all null, and any non-null one leads to loading being
        // required.
        return if (message == null && throwable == null && loading == null) null
        else UserLeaderboardHistoryPointListData().also { listData ->
            listData.errorMessage = message
            listData.exception = throwable
            listData.isLoading = loading!!
            val data = PaginationData()
            // A missing meta or pagination hands null to mapFromPagination.
            listData.pagination = data.mapFromPagination(response?.meta?.pagination)
            // The data is copied into a mutable list because the item mapper's list overload takes
            // MutableList. A missing data field gives a null list.
            listData.userHistoryPointList = UserLeaderboardHistoryPointData().mapFromResponse(response?.data?.toMutableList())
        }
    }
}
