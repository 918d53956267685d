/*
 * Declares the use case that fetches boost history records for a request as a Result-wrapped list;
 * execute only forwards to the ParamObservableUseCase default.
 */
package app.booster2

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.history.BoosterBoostHistoryData
import id.co.obrolia.domain.model.request.booster.history.BoosterBoostHistoryCollectionFetchingRequest

interface BoosterBoostHistoryCollectionUseCase : ParamObservableUseCase<BoosterBoostHistoryCollectionFetchingRequest, List<BoosterBoostHistoryData>> {

    override fun execute(
            param: BoosterBoostHistoryCollectionFetchingRequest,
            onLoading: ((Boolean) -> Unit)?,
            onResult: ((Result<List<BoosterBoostHistoryData>>) -> Unit)?,
            onMessage: ((String) -> Unit)?,
            onError: ((Throwable) -> Unit)?
    ) {
        super.execute(param, onLoading, onResult, onMessage, onError)
    }

    /**
     * A second name for cancel, so callers can stop the current fetch through reset.
     */
    fun reset() {
        super.cancel()
    }
}
