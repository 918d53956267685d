package country

import app.result.Result
import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.country.CountryData
import kotlinx.coroutines.CoroutineScope

/**
 * The country list for the signed-in session, run in a scope the caller supplies; the result
 * callback is named onResult here.
 */
interface ProfileSessionDispatcher : UseCaseFlow<List<CountryData>> {
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        onResult: ((Result<List<CountryData>>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(scope, onLoading, onResult, onMessage, onError)
    }
}
