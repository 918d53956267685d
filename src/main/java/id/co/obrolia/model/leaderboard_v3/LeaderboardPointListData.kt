/*
 * Wraps a collection response as a list model carrying loading, error and exception state. Each
 * element is converted by LeaderboardPointData's list mapper.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

class LeaderboardPointListData(
    var leaderboardPointList: List<LeaderboardPointData>? = null
) :
    BaseDataModelListV3(),
    LeaderboardPointListDataMapper {
    override fun mapFromResponse(
        response: LeaderboardPointCollectionResponse?,
        loading: Boolean?,
        message: String?,
        throwable: Throwable?
    ): LeaderboardPointListData? {
        // The response is not checked here. A response arriving with loading, message and
        // throwable all null yields null rather than a list.
        return if (message == null && throwable == null && loading == null) null
        else LeaderboardPointListData().also { data ->
            data.errorMessage = message
            data.exception = throwable
            data.isLoading = loading!!
            // When response or its data is null, the list is null rather than empty.
            data.leaderboardPointList = LeaderboardPointData().mapFromResponse(response?.data)
        }
    }
}
