/*
 * Gson model holding the nullable string read from the JSON key next.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("next")
    val next: String? = null
)
