/*
 * Wraps each Boolean emitted by the remote pushEvent flow in Result.Success, so callers get
 * Flow<Result<Boolean>>.
 */
package app.analytic

import analytic.AnalyticRemoteDataSource
import analytic.repository.AnalyticSubmitRepository
import app.result.Result
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AnalyticRepositoryImpl @Inject constructor(
    private val remote: AnalyticRemoteDataSource,
): AnalyticSubmitRepository {

    override fun submitAnalytic(param: AnalyticSubmitRequest): Flow<Result<Boolean>> {
        return remote.pushEvent(param)
            .map {
                // No failure Result is built here; a remote exception reaches the collector
                // unchanged.
                Result.Success(data = it)
            }
    }

}
