/*
 * Declares the use case that fetches booster acceleration error messages for a request and reports
 * a Boolean result through callbacks; execute and cancel only forward to the
 * ParamObservableUseCase defaults.
 */
package app.booster2

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterAccelerationErrorMessageCollectionFetchingRequest

interface BoosterAccelerationErrorMessageInteractor :
    ParamObservableUseCase<BoosterAccelerationErrorMessageCollectionFetchingRequest, Boolean> {
    /**
     * Each callback is nullable, so any may be skipped.
     */
    override fun execute(
        param: BoosterAccelerationErrorMessageCollectionFetchingRequest,
        onLoading: ((Boolean) -> Unit)?,
        onResult: ((Result<Boolean>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(param, onLoading, onResult, onMessage, onError)
    }

    override fun cancel() {
        super.cancel()
    }
}
