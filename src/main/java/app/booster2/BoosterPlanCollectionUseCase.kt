package app.booster2

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest

/**
 * Binds ParamObservableUseCase to plan requests.
 */
interface BoosterPlanCollectionUseCase : ParamObservableUseCase<BoosterPlanCollectionFetchingRequest, List<BoosterPlanData>> {

    override fun execute(
            param: BoosterPlanCollectionFetchingRequest,
            onLoading: ((Boolean) -> Unit)?,
            onResult: ((Result<List<BoosterPlanData>>) -> Unit)?,
            onMessage: ((String) -> Unit)?,
            onError: ((Throwable) -> Unit)?
    ) {
        super.execute(param, onLoading, onResult, onMessage, onError)
    }

    /**
     * reset() only calls the inherited cancel() and clears no other state here.
     */
    fun reset() {
        super.cancel()
    }
}
