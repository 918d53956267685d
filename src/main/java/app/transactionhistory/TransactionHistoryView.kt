/*
 * Contract for the transaction history screen, so a presenter can switch it between loading,
 * empty, error and loaded states and give it the history data.
 */
package app.transactionhistory

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData

interface TransactionHistoryView: BasePresenterViewApi<Any> {
    fun showEmptyState()
    fun showLoadingState()
    fun hideLoadingState()
    fun setLoadingVisible(isVisible: Boolean)
    fun showErrorState()
    fun showTransactionHistory(data: TransactionHistoryData)
}
