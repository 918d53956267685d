package app.injection.presenter

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

/**
 * Screen callbacks the presenter drives; show and hide calls come in pairs, and clearBonusList
 * empties the list before new data is shown.
 */
interface ExtraBonusView {

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showNoConnection()

    fun hideNoConnection()

    fun showContent()

    fun showTitle(data: String)

    fun showMessage(data: String)

    fun showBannerUrl(data: String)

    fun showDescription(data: String)

    fun showBonusList(data: List<ExtraBonusData>)

    fun clearBonusList()

    fun hideRetryButton()

    fun setBonusEnabled(enabled: Boolean)

    fun setClaimable(enabled: Boolean)

    fun finishRefresh()

    fun dismissDialog()
}
