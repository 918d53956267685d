package id.co.obrolia.data.remote.response.game

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.remote.response.BaseMetaResponse

/**
 * A page of games with its paging meta; both are null when their keys are absent.
 */
data class GameResponse(
    @SerializedName("games")
    val games: List<GameInfoResponse.Games>? = null,
    @SerializedName("meta")
    val meta: BaseMetaResponse? = null
)
