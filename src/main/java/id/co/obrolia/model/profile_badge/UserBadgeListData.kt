/*
 * Builds the badge list model from a ProfileBadgeResponse: each UserBadge is mapped through
 * UserBadgeDataMapper, and the loading state, error message and exception are copied onto the
 * result. mapFromResponse returns a new UserBadgeListData and leaves the receiver unchanged.
 */
package id.co.obrolia.model.profile_badge

import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse
import id.co.obrolia.model.BaseDataModelV3

open class UserBadgeListData(
    var data: List<UserBadgeData?>? = null
): BaseDataModelV3(), UserBadgeListDataMapper {

    private fun mapFromList(data: List<ProfileBadgeResponse.UserBadge>?) : List<UserBadgeData?>? {
        return data?.asSequence()?.map {
            UserBadgeData().mapFromUserBadge(it)
        }?.toList()
    }

    override fun mapFromResponse(
        response: ProfileBadgeResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): UserBadgeListData {
        return UserBadgeListData(
            data = mapFromList(response?.data),
        ).also {
            // A null loading flag is stored as false.
            it.isLoading = isLoading ?: false
            it.errorMessage = errorMessage
            it.exception = exception
        }
    }
}
