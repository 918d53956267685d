/*
 * Gson model of an id and name with lists of Genre and Platform; an absent list stays null rather
 * than empty.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("genre")
    val genre: List<Genre>? = null,
    @SerializedName("platform")
    val platform: List<Platform>? = null
)
