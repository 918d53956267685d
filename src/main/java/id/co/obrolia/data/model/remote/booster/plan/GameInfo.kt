/*
 * Gson-mapped game entry in a booster plan response; every field is a nullable String defaulting
 * to null, so callers must handle absent values.
 */
package id.co.obrolia.data.model.remote.booster.plan

import com.google.gson.annotations.SerializedName

data class GameInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("systemType") val systemType: String? = null,
    @SerializedName("appUrl") val appUrl: String? = null
)
