package app.fenbeto

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest

import javax.inject.Inject

import app.result.Result
import app.booster2.BoosterPlanCollectionUseCase

class BoosterPlanPresenter @Inject constructor(
    private val boosterPlanCollectionUseCase : BoosterPlanCollectionUseCase
) : BasePresenterImpl<BoosterPlanView>() {

    override fun doDetachView() {
        // Cancel before detaching so no pending callback reaches a view that is gone.
        boosterPlanCollectionUseCase.cancel()
        super.doDetachView()
    }

    fun fetchBoosterPlans(dgId: String?) {
        // Cancel any earlier fetch first so an older response cannot overwrite this one. This runs
        // even when the id is invalid.
        boosterPlanCollectionUseCase.cancel()

        // A null or empty id reports invalid input and sends no request.
        if (dgId.isNullOrEmpty()) {
            view?.run {
                showInvalidInput()
            }
            return
        }

        val fetchParam = BoosterPlanCollectionFetchingRequest(dgId)

        boosterPlanCollectionUseCase.execute(
            fetchParam,
            {
                view?.onCollectResult(it)
            },
            {
                // Only Success updates the list. Any other Result is ignored here.
                when(it) {
                    is Result.Success -> {
                        if (it.data.isEmpty()) {
                            view?.showEmptyPlans()
                        }
                        else {
                            view?.showBoosterPlans(it.data)
                        }
                    }
                    else -> {}
                }
            },
            {
                view?.showError()
            },
            {
                view?.showError()
            }
        )
    }
}
