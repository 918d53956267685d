package id.co.obrolia.data.remote.response.game.check

import com.google.gson.annotations.SerializedName

/**
 * Whether the user has filled in the game info; null when the key is absent.
 */
data class CheckGameInfoRemoteResponse(
    @SerializedName("status")
    val status: Boolean? = null
)
