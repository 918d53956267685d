/*
 * Presenter that fetches booster acceleration status once per call and routes the result to the
 * attached view, sorting successes by whether acceleration is active.
 */
package ui.booster

import id.co.obrolia.base.BasePresenterImpl
import javax.inject.Inject
import app.result.Result
import app.booster2.BoosterAccelerationStatusObserver

class BoosterGamePresenter @Inject constructor(
    private val getBoosterAccelerationStatusUseCase: BoosterAccelerationStatusObserver
) : BasePresenterImpl<BoosterConnectionView>() {

    /**
     * Cancels the running request before the base class detaches the view.
     */
    override fun doDetachView() {
        getBoosterAccelerationStatusUseCase.cancel()
        super.doDetachView()
    }

    /**
     * A success that is not accelerated goes to showNotConnectedStatus and an accelerated one to
     * showConnectedStatus; other results are ignored, and the last two callbacks both call
     * showError.
     */
    fun loadBoosterStatus() {
        view?.showLoading(true)
        getBoosterAccelerationStatusUseCase.execute(
            { view?.showLoading(it) },
            {
                if (it is Result.Success) {
                    if (!it.data.isAccelerated())
                        view?.showNotConnectedStatus(it.data)
                    else
                        view?.showConnectedStatus(it.data)
                }
            },
            { view?.showError() },
            { view?.showError() }
        )
    }
}
