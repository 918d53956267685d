package welvinex

import app.diamond.history2.DgDiamondBalanceUseCase
import app.diamond.history2.DgDiamondHistoryUseCase
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.transaction.TransactionType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.result.Result

class DgDiamondHistoryPresenter @Inject constructor(
    private val getDgDiamondBalanceUseCase: DgDiamondBalanceUseCase,
    private val getDgDiamondHistoryCollectionUseCase: DgDiamondHistoryUseCase
) : DgDiamondHistoryContract {

    private var view: DgDiamondHistoryView? = null


    override fun setView(view: DgDiamondHistoryView?) {

        this.view = view

    }

    fun fetchBalance() {
        // Cancelled first so repeated calls don't run overlapping balance requests.
        getDgDiamondBalanceUseCase.cancel()
        getDgDiamondBalanceUseCase.execute(
            CoroutineScope(Dispatchers.IO),
            { isLoading -> view?.setButtonEnabled(!isLoading) },
            { result ->
                if (result is Result.Success) {
                    view?.showBalance(result.data)
                }
            },
            { view?.showBalanceError() },
            { view?.showBalanceError() }
        )
    }

    /**
     * Page 1 is the only page that drives the loader, empty state and error views. Later pages
     * load and fail quietly.
     */
    fun fetchHistory(page: Int, limit: Int, type: TransactionType?) {
        getDgDiamondHistoryCollectionUseCase.cancel()
        getDgDiamondHistoryCollectionUseCase.execute(
            CoroutineScope(Dispatchers.IO),
            { isLoading ->
                if (page == 1) view?.showLoading(isLoading)
            },
            DgDiamondHistoryCollectionFetchingRequest(
                limit = limit.toLong(),
                page = page.toLong(),
                transactionType = type?.type
            ),
            { result ->
                if (result is Result.Success) {
                    // An empty later page only hides the loader, so items already shown stay in
                    // place.
                    if (result.data.isEmpty()) {
                        if (page == 1) view?.showEmptyHistory()
                        view?.hideLoading()
                        return@execute
                    }

                    view?.showHistory(result.data, result.pagination)
                }
            },
            { message ->
                if (page == 1) view?.showMessage(message)
                view?.hideLoading()
            },
            { if (page == 1) view?.showFetchError(); view?.hideLoading() }
        )
    }

    /**
     * Stops both pending requests before the view is released.
     */
    fun onDestroy() {
        getDgDiamondBalanceUseCase.cancel()
        getDgDiamondHistoryCollectionUseCase.cancel()
        detachView()
    }
}
