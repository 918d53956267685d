package landebex

import pelbevex.PelbeVexPollingFlow
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexFetchingRequest
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexV2FetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.result.Result

class PelbeVexPresenter @Inject constructor(
    private val getPelbeVexNotEligibleUseCase: PelbeVexPollingFlow
) : PelbeVexContract {

    private var view: PelbeVexView? = null


    override fun setView(view: PelbeVexView?) {

        this.view = view

    }

    fun fetchPelbeVex(itemId: String?, bidId: String?, paymentName: String) {
        // Cancels any earlier fetch so a retry doesn't overlap the previous request.
        getPelbeVexNotEligibleUseCase.cancel()
        getPelbeVexNotEligibleUseCase.execute(
            CoroutineScope(Dispatchers.IO),
            { isLoading -> view?.showLoading(isLoading) },
            if (itemId.isNullOrEmpty()) {
                PelbeVexV2FetchingRequest(
                    paymentName = paymentName,
                    bid = bidId!!
                )
            } else {
                // A non-empty item id always wins, even if a bid id is also present.
                PelbeVexFetchingRequest(
                    itemId = itemId,
                    paymentName = paymentName
                )
            },
            { result ->
                if (result is Result.Success) {
                    view?.showPelbeVexList(result.data)
                }
            },
            { view?.showFetchError() },
            { view?.showFetchError() }
        )
    }

    fun onDestroy() {
        getPelbeVexNotEligibleUseCase.cancel()
        detachView()
    }
}
