package history

import app.mvp.attach.AttachableView
import app.product.state.TransactionHistoryCollectionFetching
import app.result.Result
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Loads the filtered transaction history, a page at a time, through the history use case.
 */
class TransactionHistoryPresenter @Inject constructor(
    private val fetchHistoryUseCase: TransactionHistoryCollectionFetching
) : AttachableView<TransactionHistoryView> {

    private var view: TransactionHistoryView? = null

    override fun setView(view: TransactionHistoryView?) {
        this.view = view
    }

    override fun detachView() {
        fetchHistoryUseCase.cancel()
        super.detachView()
    }

    /**
     * The screen passes the filter screen's values in the order that screen returns them (voucher
     * id, period, start date, end date, status); they fill the request's fields of that order.
     */
    fun loadTransactionHistory(
        startDate: String?,
        endDate: String?,
        transactionType: String?,
        paymentMethod: String?,
        status: String?,
        page: Int,
        pageSize: Int
    ) {
        fetchHistoryUseCase.cancel()
        fetchHistoryUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.showLoading(it) },
            param = TransactionHistoryCollectionFetchingRequest(
                limit = pageSize.toLong(),
                page = page.toLong(),
                productId = startDate,
                periodTime = endDate,
                startDate = transactionType,
                endDate = paymentMethod,
                status = status
            ),
            onSuccess = {
                if (it is Result.Success) {
                    // Only an empty first page is the empty list; a later empty page ends paging.
                    if (it.data.isEmpty() && page == 1) {
                        view?.showEmpty()
                    } else {
                        view?.showTransactions(it.data, it.pagination)
                    }
                }
            },
            onMessage = {
                view?.showErrorMessage(it)
                view?.showRetry()
            },
            onError = {
                view?.showError()
                view?.showRetry()
            }
        )
    }
}
