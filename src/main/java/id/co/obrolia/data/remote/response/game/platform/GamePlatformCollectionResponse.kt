package id.co.obrolia.data.remote.response.game.platform

import com.google.gson.annotations.SerializedName

/**
 * The game platforms; data is null when its key is absent.
 */
data class GamePlatformCollectionResponse(
    @SerializedName("data")
    val data: List<GamePlatformResponse>? = null
)
