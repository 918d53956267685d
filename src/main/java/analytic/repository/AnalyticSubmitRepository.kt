/*
 * Declares how an analytics request is submitted, with the outcome emitted as a flow of Boolean
 * results.
 */
package analytic.repository

import app.result.Result
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import kotlinx.coroutines.flow.Flow

interface AnalyticSubmitRepository {
    fun submitAnalytic(request: AnalyticSubmitRequest): Flow<Result<Boolean>>
}
