/*
 * Maps a game response into follow state, meaning a follower count held as text and whether the
 * user follows the game. It also carries the loading, error and exception fields shared through
 * BaseDataModelV3.
 */
package id.co.obrolia.model.game.follow

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelV3

class GameFollowData(
    var followers: String? = "0",
    var isFollowing: Boolean = false
) : BaseDataModelV3() , GameFollowDataMapper{
    /**
     * Builds and returns a fresh instance, so the receiver's own fields are left untouched.
     */
    override fun mapFromResponse(
        response: GameInfoResponse.Games?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): GameFollowData {
        return GameFollowData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            // A missing response or follower count falls back to the "0" default.
            this.followers = response?.followers?.toString() ?: "0"
            this.isFollowing = response?.isFollow ?: false
        }
    }

}
