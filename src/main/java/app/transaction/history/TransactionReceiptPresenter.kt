/*
 * Fetches a transaction receipt and a single transaction's history detail, and updates the view
 * set through setView. doAttachView and doDetachView wrap the base attach and detach. Detaching
 * clears the base presenter's disposables and cancels the detail request. The receipt request is
 * executed directly inside a try block. The detail request runs on a main-dispatcher scope with
 * loading, success, message and error callbacks.
 */
package app.transaction.history

import app.product.state.TransactionHistoryDetailFetcher
import app.product.state.TransactionReceiptFetcher
import app.result.Result
import app.transactionhistory.TransactionHistoryPresenter
import app.transactionhistory.TransactionHistoryView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.domain.model.request.transaction.history.detail.TransactionHistoryDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import javax.inject.Inject

class TransactionReceiptPresenter @Inject constructor(
    private val receiptUseCase: TransactionReceiptFetcher,
    private val historyDetailUseCase: TransactionHistoryDetailFetcher
) : BasePresenter(),
    TransactionHistoryPresenter {

    private var view: TransactionHistoryView? = null
    private val appConfig = AppApplication.getAppComponent().getAppPreference()
    private val appPreferences = AppApplication.getAppComponent().getAppPreference()

    fun doAttachView(view: Any) {
        // view must be a TransactionHistoryView; any other type throws ClassCastException.
        attachView(view as TransactionHistoryView)
    }

    override fun setView(view: TransactionHistoryView?) {
        this.view = view
    }

    fun requestReceipt(transactionCode: String, uuid: String, title: String) {
        try {
            // The device identifier is passed as xDevice. Any exception from building or executing
            // the request is printed and leads to the empty state.
            val request = TransactionReceiptFetchingRequest(
                transactionCode = transactionCode,
                title = title,
                xDevice = uuid
            )
            receiptUseCase.execute(request)
            view?.showErrorState()
        } catch (e: Exception) {
            e.printStackTrace()
            view?.showEmptyState()
        }
    }

    fun loadHistoryDetail(id: String?) {
        // The cancel runs before the null-or-empty check, so an empty id still cancels an earlier
        // detail load.
        historyDetailUseCase.cancel()
        if (id.isNullOrEmpty()) {
            view?.showLoadingState()
            return
        }

        val currentCoroutineScope = CoroutineScope(Dispatchers.Main)
        val request = TransactionHistoryDetailFetchingRequest(code = id)
        historyDetailUseCase.execute(
            scope = currentCoroutineScope,
            param = request,
            onLoading = {
                view?.setLoadingVisible(it)
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Only Result.Success reaches the view; other results passed to onSuccess are
                    // dropped.
                    view?.showTransactionHistory(result.data)
                }
            },
            onMessage = {
                view?.hideLoadingState()
            },
            onError = {
                view?.hideLoadingState()
            })
    }

    fun doDetachView() {
        // Clears the base disposables and cancels the detail request before the base detach.
        clearDisposables()
        historyDetailUseCase.cancel()
        detachView()
    }
}
