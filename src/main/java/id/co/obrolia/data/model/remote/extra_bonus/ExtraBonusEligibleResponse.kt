package id.co.obrolia.data.model.remote.extra_bonus

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

class ExtraBonusEligibleResponse : ExtraBonusMapper {
    private var name: String? = null

    /**
     * Maps only name; other ExtraBonusData fields keep their constructor defaults.
     */
    fun toDomain(): ExtraBonusData {
        return ExtraBonusData(
            name = name.orEmpty()
        )
    }
}
