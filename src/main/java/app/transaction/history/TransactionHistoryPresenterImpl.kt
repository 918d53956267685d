/*
 * Loads pages of transaction history through a fetching use case and reports the outcome to the
 * view. Each load cancels the use case before starting again, and detachView cancels it as well.
 */
package app.transaction.history

import app.product.state.TransactionHistoryCollectionFindFetching
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFindFetchingRequest
import javax.inject.Inject

/**
 *
 *  TransactionHistoryPresenterImpl
 *
 */

class TransactionHistoryPresenterImpl @Inject constructor(
    private val findHistoryUseCase: TransactionHistoryCollectionFindFetching
) : TransactionHistoryPresenter {

    private var view: TransactionHistoryView? = null

    override fun setView(view: TransactionHistoryView?) {
        this.view = view
    }

    override fun attachView(view: TransactionHistoryView) {
        super.attachView(view)
    }

    override fun detachView() {
        findHistoryUseCase.cancel()
        super.detachView()
    }

    /**
     * page and limit are widened to Long for the request. The callbacks run on a main-dispatcher
     * scope.
     */
    fun loadHistory(name: String?, page: Int, limit: Int) {
        findHistoryUseCase.cancel()
        findHistoryUseCase.execute(
          scope = CoroutineScope(Dispatchers.Main),
          param = TransactionHistoryCollectionFindFetchingRequest(
            name = name,
            page = page.toLong(),
            limit = limit.toLong()
          ),
          onSuccess = {
              if (it is Result.Success) {
                  // Only Result.Success is handled here. A non-empty page shows the histories with
                  // their pagination, and an empty one shows the empty state.
                  if (it.data.isNotEmpty()) {
                      view?.showHistory(histories = it.data, pagination = it.pagination)
                  } else {
                      view?.showEmptyHistory()
                  }
              }
          },
          onMessage = {
              if (it.isNotEmpty()) {
                  // A non-empty message is shown as an error and an empty one shows the
                  // placeholder. Loading is hidden in both cases.
                  view?.showErrorMessage(it)
              } else {
                  view?.showPlaceholder()
              }
              view?.hideLoading()
          },
          onError = {
              view?.showPlaceholder()
              view?.hideLoading()
          }
        )
    }
}
