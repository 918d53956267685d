package landebex

import pelbevex.ExtraBonusPollingFlow
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusV2FetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.result.Result

class ExtraBonusPresenter @Inject constructor(
    private val getExtraBonusNotEligibleUseCase: ExtraBonusPollingFlow
) : ExtraBonusContract {

    private var view: ExtraBonusView? = null


    override fun setView(view: ExtraBonusView?) {

        this.view = view

    }

    fun fetchExtraBonus(itemId: String?, bidId: String?, paymentName: String) {
        // Cancels any earlier fetch so a retry doesn't overlap the previous request.
        getExtraBonusNotEligibleUseCase.cancel()
        getExtraBonusNotEligibleUseCase.execute(
            CoroutineScope(Dispatchers.IO),
            { isLoading -> view?.showLoading(isLoading) },
            if (itemId.isNullOrEmpty()) {
                ExtraBonusV2FetchingRequest(
                    paymentName = paymentName,
                    bid = bidId!!
                )
            } else {
                // A non-empty item id always wins, even if a bid id is also present.
                ExtraBonusFetchingRequest(
                    itemId = itemId,
                    paymentName = paymentName
                )
            },
            { result ->
                if (result is Result.Success) {
                    view?.showExtraBonusList(result.data)
                }
            },
            { view?.showFetchError() },
            { view?.showFetchError() }
        )
    }

    fun onDestroy() {
        getExtraBonusNotEligibleUseCase.cancel()
        detachView()
    }
}
