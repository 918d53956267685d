/*
 * Carries the booster acceleration status that Gson reads from JSON, and converts it to the domain
 * BoosterAccelerationStatusData.
 */
package id.co.obrolia.data.model.remote.booster.status

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData

data class BoosterAccelerationStatusResponse(

    @SerializedName("status")
    private val status: Int = 0,

    @SerializedName("msisdn")
    private val msisdn: String? = null,

    @SerializedName("packageName")
    private val packageName: String? = null,

    @SerializedName("duration")
    private val duration: Long? = null
) : BoosterAccelerationStatusResponseMapper {
    /**
     * Only status 1 counts as accelerated; 0 (the default when the key is absent) or any other
     * value such as 2 gives false. A null packageName passes through unchanged.
     */
    fun toDomain(): BoosterAccelerationStatusData {
        return BoosterAccelerationStatusData(
            isAccelerated = (status == 1),
            packageName = packageName
        )
    }
}
