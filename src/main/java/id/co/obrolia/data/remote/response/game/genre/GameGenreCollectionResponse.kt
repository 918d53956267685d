package id.co.obrolia.data.remote.response.game.genre

import com.google.gson.annotations.SerializedName

/**
 * The game genres; data is null when its key is absent.
 */
data class GameGenreCollectionResponse(
    @SerializedName("data")
    val data: List<GameGenreResponse>? = null
)
