package id.co.obrolia.data.remote.response.game.genre

import com.google.gson.annotations.SerializedName

/**
 * One game genre.
 */
data class GameGenreResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
