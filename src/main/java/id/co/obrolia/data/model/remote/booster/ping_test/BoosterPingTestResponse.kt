/*
 * Gson-parsed ping test result; toData copies only the two round-trip times into a domain
 * BoosterPingTestData, so up and lostRate are not carried over.
 */
package id.co.obrolia.data.model.remote.booster.ping_test

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData

data class BoosterPingTestResponse(
    @SerializedName("rtt") val rtt: Int = 0,
    @SerializedName("accRtt") val accRtt: Int = 0,
    @SerializedName("up") val up: Int = 0,
    @SerializedName("lostRate") val lostRate: Int = 0
) : BoosterPingTestResponseMapper {
    fun toData(): BoosterPingTestData {
        // rtt becomes the latency before boosting and accRtt the latency after.
        return BoosterPingTestData().also {
            it.beforeLatency = rtt
            it.afterLatency = accRtt
        }
    }
}
