/*
 * Wraps the Gson-read data array and turns each item into a BoosterPingRecordData through the
 * mapper interface, using zero for missing numbers.
 */
package id.co.obrolia.data.model.remote.booster.ping_record

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData

data class BoosterPingRecordCollectionResponse(
    @SerializedName("data")
    val data: List<BoosterPingRecordItemResponse>? = null,
) : BoosterPingRecordCollectionResponseMapper {

    override fun toPingRecordDataList(): List<BoosterPingRecordData> {
        // Null data gives an empty list; a missing avgRtt or endTime becomes 0, but a null
        // packageName throws a NullPointerException at !!.
        return data?.map {
            BoosterPingRecordData(
                latencyBeforeAcceleration = it.noAccDelay?.avgRtt ?: 0,
                latencyAfterAcceleration = it.accDelay?.avgRtt ?: 0,
                lastPlayTime = it.endTime ?: 0,
                packageName = it.packageName!!,
            )
        }?.toList() ?: listOf()
    }
}
