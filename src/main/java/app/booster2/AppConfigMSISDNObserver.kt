/*
 * Observes MSISDN app configuration as a coroutine flow use case; both overrides pass straight
 * through to the UseCaseFlow defaults without changing behavior.
 */
package app.booster2

import app.result.Result
import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.config.msisdn.AppConfigMSISDNData
import kotlinx.coroutines.CoroutineScope

interface AppConfigMSISDNObserver  : UseCaseFlow<AppConfigMSISDNData> {
    /**
     * All four callbacks are nullable, so callers may omit any of them.
     */
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        onResult: ((Result<AppConfigMSISDNData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(scope, onLoading, onResult, onMessage, onError)
    }

    override fun cancel() {
        super.cancel()
    }
}
