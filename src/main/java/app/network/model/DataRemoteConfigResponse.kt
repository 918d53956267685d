/*
 * Gson reads the JSON keys named in @SerializedName into these nullable properties, so "pageName"
 * fills platform; a missing key leaves null.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class DataRemoteConfigResponse(
    @SerializedName("idKey")
    val id: Long? = null,
    @SerializedName("pageName")
    val platform: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("contents")
    val content: String? = null,
)
