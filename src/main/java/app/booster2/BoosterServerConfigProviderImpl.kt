/*
 * Singleton provider that requests server config from the booster repository with a default
 * fetching request and runs that flow on the injected dispatcher.
 */
package app.booster2

import app.booster.data.BoosterRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import id.co.obrolia.domain.model.entity.booster.config.BoosterServerConfigData
import id.co.obrolia.domain.model.request.booster.config.BoosterConfigFetchingRequest
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class BoosterServerConfigProviderImpl @Inject constructor(
    private val repository: BoosterRepository,
    private val dispatcher: CoroutineDispatcher
) : BoosterServerConfigProvider {

    override var job: Job? = null

    override fun build(): Flow<Result<BoosterServerConfigData>> {
        // flowOn moves only the upstream repository work onto the dispatcher; collection stays in
        // the caller's context. A fresh request object is built on every call.
        return repository.fetchServerConfig(BoosterConfigFetchingRequest())
            .flowOn(
                dispatcher
            )
    }
}
