package landebex

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

/**
 * Lists passed to showExtraBonusList can be empty.
 */
interface ExtraBonusView {
    fun showLoading(isLoading: Boolean)
    fun showExtraBonusList(extraBonusList: List<ExtraBonusData>)
    fun showFetchError()
}
