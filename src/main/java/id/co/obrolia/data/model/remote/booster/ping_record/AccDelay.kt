/*
 * Gson-read delay figures, all nullable; the collection mapper reads only avgRtt, as
 * latencyAfterAcceleration, and uses 0 when it is absent.
 */
package id.co.obrolia.data.model.remote.booster.ping_record

import com.google.gson.annotations.SerializedName

data class AccDelay(
    @SerializedName("avgRtt")
    val avgRtt: Int? = null,
    @SerializedName("delayWater")
    val delayWater: List<Int>? = null,
    @SerializedName("lostNum")
    val lostNum: Int? = null,
    @SerializedName("lostRate")
    val lostRate: Int? = null,
)
