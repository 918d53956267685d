package welvinex

import app.diamond.history2.LorleTecBalanceUseCase
import app.diamond.history2.LorleTecHistoryUseCase
import id.co.obrolia.domain.model.request.dg_diamond.history.LorleTecHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.transaction.TransactionType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.result.Result

class WelviNexPresenter @Inject constructor(
    private val getLorleTecBalanceUseCase: LorleTecBalanceUseCase,
    private val getLorleTecHistoryCollectionUseCase: LorleTecHistoryUseCase
) : WelviNexContract {

    private var view: WelviNexView? = null


    override fun setView(view: WelviNexView?) {

        this.view = view

    }

    fun fetchBalance() {
        // Cancelled first so repeated calls don't run overlapping balance requests.
        getLorleTecBalanceUseCase.cancel()
        getLorleTecBalanceUseCase.execute(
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
        getLorleTecHistoryCollectionUseCase.cancel()
        getLorleTecHistoryCollectionUseCase.execute(
            CoroutineScope(Dispatchers.IO),
            { isLoading ->
                if (page == 1) view?.showLoading(isLoading)
            },
            LorleTecHistoryCollectionFetchingRequest(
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
        getLorleTecBalanceUseCase.cancel()
        getLorleTecHistoryCollectionUseCase.cancel()
        detachView()
    }
}
