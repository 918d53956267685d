/*
 * Display callbacks the history presenter drives: a list with optional pagination, an empty state,
 * an error message, a placeholder and hiding the loading indicator.
 */
package app.transaction.history

import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData

interface TransactionHistoryView {

    fun showPlaceholder()
    fun showErrorMessage(message: String)
    fun showEmptyHistory()
    fun showHistory(histories: List<TransactionHistoryData>, pagination: PaginationData?)
    fun hideLoading()

}
