package id.co.obrolia.data.model.remote.extra_bonus

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

class ExtraBonusNotEligibleRemoteResponse : ExtraBonusNotEligibleMapper {
    private var name: String? = null
    private var masterDetailReward: String? = null
    private var masterDetailProgram: String? = null

    /**
     * All three fields pass through unchanged, nulls included; nothing is validated here.
     */
    fun toDomain(): ExtraBonusData {
        return ExtraBonusData(
            name = name.orEmpty(),
            expiredAt = masterDetailReward.orEmpty(),
            tncProgram = masterDetailProgram.orEmpty()
        )
    }
}
