/*
 * Wraps the game list found under the JSON data key; the list may be null.
 */
package id.co.obrolia.data.model.remote.platform.tournament

import com.google.gson.annotations.SerializedName

data class Games (
    @SerializedName("data")
    val data: List<GameItem>? = null
)
