/*
 * Gson model of id, name and isHighlight, where isHighlight is read as a nullable Int, not a
 * Boolean.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isHighlight")
    val isHighlight: Int? = null
)
