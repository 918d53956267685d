/*
 * Same shape as AccDelay for the other case; the collection mapper reads only avgRtt, as
 * latencyBeforeAcceleration, and uses 0 when it is absent.
 */
package id.co.obrolia.data.model.remote.booster.ping_record

import com.google.gson.annotations.SerializedName

data class NoAccDelay(
    @SerializedName("avgRtt")
    val avgRtt: Int? = null,
    @SerializedName("delayWater")
    val delayWater: List<Int>? = null,
    @SerializedName("lostNum")
    val lostNum: Int? = null,
    @SerializedName("lostRate")
    val lostRate: Int? = null,
)
