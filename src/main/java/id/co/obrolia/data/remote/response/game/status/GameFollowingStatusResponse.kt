package id.co.obrolia.data.remote.response.game.status

import com.google.gson.annotations.SerializedName

/**
 * Whether the user follows a game; null when the key is absent.
 */
data class GameFollowingStatusResponse(
    @SerializedName("isFollow")
    val isFollow: Boolean? = null
)
