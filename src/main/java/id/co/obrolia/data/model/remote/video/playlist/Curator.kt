/*
 * Gson fills a curator's name and profile picture from JSON keys, and absent keys leave null.
 */
package id.co.obrolia.data.model.remote.video.playlist

import com.google.gson.annotations.SerializedName

data class Curator(
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("profilePicture")
    private val profilePicture: String? = null
)
