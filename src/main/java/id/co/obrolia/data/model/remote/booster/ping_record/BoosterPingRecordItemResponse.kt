/*
 * Gson-read ping record entry pairing delay figures with and without acceleration; the mapper uses
 * endTime as lastPlayTime and does not read startTime.
 */
package id.co.obrolia.data.model.remote.booster.ping_record

import com.google.gson.annotations.SerializedName

data class BoosterPingRecordItemResponse(
    @SerializedName("accDelay")
    val accDelay: AccDelay? = null,
    @SerializedName("noAccDelay")
    val noAccDelay: NoAccDelay? = null,
    @SerializedName("endTime")
    val endTime: Long? = null,
    @SerializedName("packageName")
    val packageName: String? = null,
    @SerializedName("startTime")
    val startTime: Long? = null,
)
