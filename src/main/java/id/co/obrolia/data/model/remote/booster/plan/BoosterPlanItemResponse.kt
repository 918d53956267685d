package id.co.obrolia.data.model.remote.booster.plan

import com.google.gson.annotations.SerializedName

/**
 * One plan from the "data" array. Every field may be null, but toPlanDataList requires bizName and
 * serviceEnd.
 */
data class BoosterPlanItemResponse(
    @SerializedName("bizName") val bizName: String? = null,
    @SerializedName("prodPrcid") val prodPrcid: String? = null,
    @SerializedName("stmp") val stmp: String? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("bizType") val bizType: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("typeName") val typeName: String? = null,
    @SerializedName("yearMonth") val yearMonth: Any? = null,
    @SerializedName("serviceEnd") val serviceEnd: String? = null,
    @SerializedName("trafficInfo") val trafficInfo: List<TrafficInfo>? = null,
    @SerializedName("gameInfo") val gameInfo: List<GameInfo>? = null
)
