package id.co.obrolia.data.model.remote.extra_bonus

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

class ExtraBonusNotEligibleCollectionRemoteResponse(
    private val reward: List<ExtraBonusNotEligibleRemoteResponse>? = null,
) : ExtraBonusNotEligibleCollectionRemoteResponseMapper {
    fun toDomain(): List<ExtraBonusData> {
        // A null reward list yields an empty list, never null; item order is kept.
        return reward?.map { it.toDomain() }?.toList().orEmpty()
    }
}
