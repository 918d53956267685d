/*
 * Declares how an analytic event request is pushed remotely, with the outcome reported as a flow
 * of Boolean.
 */
package analytic

import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import kotlinx.coroutines.flow.Flow

interface AnalyticRemoteDataSource {
    fun pushEvent(param: AnalyticSubmitRequest): Flow<Boolean>
}
