/*
 * Submits analytics by passing the request straight to AnalyticSubmitRepository and running the
 * repository's upstream work on the injected dispatcher.
 */
package analytic2

import analytic.repository.AnalyticSubmitRepository
import app.result.Result
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AnalyticSubmitUseCaseImpl @Inject constructor(
    private val repository: AnalyticSubmitRepository,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticSubmitUseCase {
    /**
     * Required by the use case interface; it starts null and execute does not touch it.
     */
    override var job: Job? = null

    override fun execute(param: AnalyticSubmitRequest): Flow<Result<Boolean>> {
        // flowOn affects only the repository flow upstream of it, and the collector keeps its own
        // context.
        return repository.submitAnalytic(param)
            .flowOn(dispatcher)
    }
}
