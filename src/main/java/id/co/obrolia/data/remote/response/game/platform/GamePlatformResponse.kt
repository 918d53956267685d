package id.co.obrolia.data.remote.response.game.platform

import com.google.gson.annotations.SerializedName

/**
 * One game platform.
 */
data class GamePlatformResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
