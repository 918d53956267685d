package welvinex

import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.entity.pagination.PaginationData

interface DgDiamondHistoryView {
    fun showLoading(isLoading: Boolean)
    fun hideLoading()
    /**
     * Only non-empty pages arrive here, and pagination may be null. An empty first page goes to
     * showEmptyHistory instead.
     */
    fun showHistory(historyList: List<DgDiamondHistoryData>, pagination: PaginationData?)
    fun showEmptyHistory()
    fun showMessage(message: String)
    fun showFetchError()
    fun showBalance(balance: Double)
    fun showBalanceError()
    fun setButtonEnabled(isEnabled: Boolean)
}
