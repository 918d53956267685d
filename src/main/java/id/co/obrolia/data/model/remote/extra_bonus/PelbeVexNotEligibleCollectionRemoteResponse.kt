package id.co.obrolia.data.model.remote.extra_bonus

import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData

class PelbeVexNotEligibleCollectionRemoteResponse(
    private val reward: List<PelbeVexNotEligibleRemoteResponse>? = null,
) : PelbeVexNotEligibleCollectionRemoteResponseMapper {
    fun toDomain(): List<PelbeVexData> {
        // A null reward list yields an empty list, never null; item order is kept.
        return reward?.map { it.toDomain() }?.toList().orEmpty()
    }
}
