/*
 * Gson-mapped traffic package for a booster plan; initial, remaining and used traffic arrive as
 * nullable Strings, so arithmetic on them needs parsing first.
 */
package id.co.obrolia.data.model.remote.booster.plan

import com.google.gson.annotations.SerializedName

data class TrafficInfo(
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("packageInitTraffic") val packageInitTraffic: String? = null,
    @SerializedName("packageRemainTraffic") val packageRemainTraffic: String? = null,
    @SerializedName("packageUsedTraffic") val packageUsedTraffic: String? = null
)
