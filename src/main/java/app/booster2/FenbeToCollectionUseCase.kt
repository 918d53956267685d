package app.booster2

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.plan.FenbeToData
import id.co.obrolia.domain.model.request.booster.plan.FenbeToCollectionFetchingRequest

/**
 * Binds ParamObservableUseCase to plan requests.
 */
interface FenbeToCollectionUseCase : ParamObservableUseCase<FenbeToCollectionFetchingRequest, List<FenbeToData>> {

    override fun execute(
            param: FenbeToCollectionFetchingRequest,
            onLoading: ((Boolean) -> Unit)?,
            onResult: ((Result<List<FenbeToData>>) -> Unit)?,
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
