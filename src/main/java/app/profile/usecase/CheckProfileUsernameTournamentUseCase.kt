/*
 * Declares the username tournament check as a flow use case that takes a String tournament slug
 * and yields a String Result. Its execute and cancel overrides pass their arguments straight to
 * the inherited defaults.
 */
package app.profile.usecase

import app.result.Result
import domain.usecase.UseCaseFlowWithParam
import kotlinx.coroutines.CoroutineScope

interface CheckProfileUsernameTournamentUseCase : UseCaseFlowWithParam<String, String> {

    /**
     * Check Profile DG Username Tournament
     * @return [Result] of String
     */
    override fun execute(
        scope: CoroutineScope,
        onSuccess: ((Boolean) -> Unit)?,
        param: String,
        onResult: ((Result<String>) -> Unit)?,
        onError: ((String) -> Unit)?,
        onException: ((Throwable) -> Unit)?
    ) {
        super.execute(scope, onSuccess, param, onResult, onError, onException)
    }

    override fun cancel() {
        super.cancel()
    }
}
