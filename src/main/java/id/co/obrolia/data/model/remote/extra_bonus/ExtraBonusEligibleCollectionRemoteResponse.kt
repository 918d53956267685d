package id.co.obrolia.data.model.remote.extra_bonus

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

/**
 * Wraps the eligible reward list; a missing list means no rewards.
 */
class ExtraBonusEligibleCollectionRemoteResponse(
    private val reward: List<ExtraBonusEligibleResponse>? = null,
) : ExtraBonusEligibleCollectionRemoteResponseMapper {
    fun toDomain(): List<ExtraBonusData> {
        // A null reward list yields an empty list, never null; item order is kept.
        return reward?.map { it.toDomain() }?.toList().orEmpty()
    }
}
