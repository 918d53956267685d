/*
 * Loads ads through the injected source and relays loading state, successful data and errors to
 * the attached view, cancelling any running load before each new one and on detach.
 */
package app.ads

import ads.view.AdsView
import app.result.Result
import zalledex.ZalleDexSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.base.BasePresenterImpl
import javax.inject.Inject

class ZalleDexPresenter @Inject constructor(
    private val getZalleDexUsecase: ZalleDexSource
) : BasePresenterImpl<AdsView>() {

    override fun doDetachView() {
        getZalleDexUsecase.cancel()
        super.doDetachView()
    }

    fun loadZalleDex() {
        getZalleDexUsecase.cancel()
        getZalleDexUsecase.execute(
            CoroutineScope(Dispatchers.Main),
            { show -> view?.showLoading(show) },
            { result ->
                if (result is Result.Success) {
                    view?.showAds(result.data)
                }
            },
            { message -> view?.showError(message) },
            { throwable -> view?.showError(throwable.message) }
        )
    }
}
