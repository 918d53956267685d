package history

import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData

/**
 * The transaction-history screen's states, as TransactionHistoryActivity shows them: a page of
 * transactions, the empty list, a server message, a failure, the loader, and the stop of paging.
 */
interface TransactionHistoryView {
    fun showTransactions(data: List<TransactionHistoryData>, pagination: PaginationData?)
    fun showEmpty()
    fun showErrorMessage(message: String)
    fun showError()
    fun showLoading(show: Boolean)
    fun showRetry()
}
