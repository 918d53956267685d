package appconfigusecase

import app.config.StringFlowUseCase
import app.config2.AppConfigRepository
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The phone number (MSISDN) of the user's connection, as the config server reports it.
 */
class GetMSISDNUseCaseImpl(
    private val repository: AppConfigRepository, private val dispatcher: CoroutineDispatcher
) : StringFlowUseCase {
    override var job: Job? = null

    override fun build(): Flow<Result<String>> {
        return repository.fetchMsisdnV2().flowOn(dispatcher)
    }
}
