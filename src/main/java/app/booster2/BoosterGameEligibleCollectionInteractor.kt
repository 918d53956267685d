/*
 * Declares the use case that fetches the eligible booster games for a request and delivers the
 * list through callbacks; execute only forwards to the ParamObservableUseCase default.
 */
package app.booster2

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameEligibleData
import id.co.obrolia.domain.model.request.booster.game.BoosterGameEligibleCollectionFetchingRequest

interface BoosterGameEligibleCollectionInteractor :
    ParamObservableUseCase<BoosterGameEligibleCollectionFetchingRequest, List<BoosterGameEligibleData>> {
    /**
     * Cancel is not overridden here, unlike the sibling interactors, so the inherited one applies.
     */
    override fun execute(
        param: BoosterGameEligibleCollectionFetchingRequest,
        onLoading: ((Boolean) -> Unit)?,
        onResult: ((Result<List<BoosterGameEligibleData>>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(param, onLoading, onResult, onMessage, onError)
    }
}
