/*
 * Exposes the repository's app language stream, with the repository's upstream work moved onto the
 * injected dispatcher while collectors receive values in their own context.
 */
package app.config

import app.config2.AppConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.result.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class StringFlowUseCaseImpl @Inject constructor(
    private val repository: AppConfigRepository, private val dispatcher: CoroutineDispatcher
) : StringFlowUseCase {
    override var job: Job? = null

    override fun build(): Flow<Result<String>> {
        return repository.observeAppLanguage().flowOn(dispatcher)
    }
}
