package id.co.obrolia.data.model.remote.platform.tournament

import com.google.gson.annotations.SerializedName

/**
 * The platform a game item is played on, under the "platforms" key.
 */
data class PlatformItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
