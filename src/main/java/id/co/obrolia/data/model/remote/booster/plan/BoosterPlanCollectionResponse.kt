package id.co.obrolia.data.model.remote.booster.plan

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameEligibleData
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData

data class BoosterPlanCollectionResponse(
    @SerializedName("data") var data: List<BoosterPlanItemResponse>? = null
) : BoosterPlanCollectionResponseMapper {

    fun toPlanDataList(): List<BoosterPlanData> {
        // A null data gives an empty list. A null trafficInfo or a null amount counts as 0, so
        // init amounts "100" and "40" give totalTraffic 140.
        return data?.map { item ->
            val totalTraffic = item.trafficInfo?.sumOf { it.packageInitTraffic?.toLong() ?: 0L } ?: 0L
            val usedTraffic = item.trafficInfo?.sumOf { it.packageUsedTraffic?.toLong() ?: 0L } ?: 0L
            val remainingTraffic = item.trafficInfo?.sumOf { it.packageRemainTraffic?.toLong() ?: 0L } ?: 0L
            // Throws if bizName or serviceEnd is null.
            BoosterPlanData(
                name = item.bizName!!,
                totalQuota = totalTraffic,
                usedQuota = usedTraffic,
                remainingQuota = remainingTraffic,
                serviceEnd = item.serviceEnd!!
            )
        } ?: emptyList()
    }

    /**
     * Merges games from all plans and keeps the first entry per appId. A null appId throws.
     */
    fun toEligibleGames(): List<BoosterGameEligibleData> {
        val gameInfoList = data
            ?.flatMap { it.gameInfo ?: emptyList() }
            ?: emptyList()

        return gameInfoList
            .distinctBy { gameInfo -> gameInfo.appId }
            .map { gameInfo ->
                BoosterGameEligibleData(
                    packageName = gameInfo.appId!!
                )
            }
    }
}
