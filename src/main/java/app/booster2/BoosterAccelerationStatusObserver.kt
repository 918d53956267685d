/*
 * Declares a parameterless observable use case for booster acceleration status data; execute and
 * cancel forward unchanged to the ObservableUseCase defaults.
 */
package app.booster2

import app.result.ObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData

interface BoosterAccelerationStatusObserver : ObservableUseCase<BoosterAccelerationStatusData> {
    /**
     * Each callback is nullable and may be left out.
     */
    override fun execute(
        onLoading: ((Boolean) -> Unit)?,
        onResult: ((Result<BoosterAccelerationStatusData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(onLoading, onResult, onMessage, onError)
    }

    override fun cancel() {
        super.cancel()
    }
}
