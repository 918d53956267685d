package id.co.obrolia.data.model.remote.extra_bonus

import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData

class PelbeVexEligibleResponse : PelbeVexMapper {
    private var name: String? = null

    /**
     * Maps only name; other PelbeVexData fields keep their constructor defaults.
     */
    fun toDomain(): PelbeVexData {
        return PelbeVexData(
            name = name.orEmpty()
        )
    }
}
