/*
 * Holds whether the user follows a game and fills it from either a following-status response or an
 * unfollow response. mapFromResponse checks the runtime type of its input and sends it to
 * mapResponse or mapUnfollow. Every path returns a new instance, with isLoading set to false when
 * it is passed as null.
 */
package id.co.obrolia.model.game.following

import id.co.obrolia.data.remote.response.game.status.GameFollowingStatusResponse
import id.co.obrolia.data.remote.response.game.unfollow.GameUnfollowResponse
import id.co.obrolia.model.BaseDataModelV3

open class GameFollowingStatusData(
    var isFollowing: Boolean? = false
) : BaseDataModelV3(), GameFollowingStatusDataMapper {

    fun mapResponse(
        response: GameFollowingStatusResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = GameFollowingStatusData().apply {
        this.isLoading = isLoading ?: false
        this.errorMessage = errorMessage
        this.exception = exception
        // Unlike the other paths, this one can set null, for example when the response itself is
        // null.
        this.isFollowing = response?.isFollow
    }

    fun mapUnfollow(
        response: GameUnfollowResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = GameFollowingStatusData().apply {
        this.isLoading = isLoading ?: false
        this.errorMessage = errorMessage
        this.exception = exception
        // An unfollow result always means not following, and the response contents are not read.
        this.isFollowing = false
    }

    override fun mapFromResponse(
        response: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GameFollowingStatusData = when (response) {
        is GameFollowingStatusResponse -> mapResponse(response, isLoading, errorMessage, exception)
        is GameUnfollowResponse -> mapUnfollow(response, isLoading, errorMessage, exception)
        else -> GameFollowingStatusData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
        }
    }
}
