/*
 * Contract for fetching a point balance for a request, delivered as a Flow of Result wrapping a
 * Double.
 */
package points

import app.result.Result
import id.co.obrolia.domain.model.request.loyalty.DgPointBalanceFetchingRequest
import kotlinx.coroutines.flow.Flow

interface PointBalanceFetcher {
    fun fetchPointBalance(request: DgPointBalanceFetchingRequest): Flow<Result<Double>>
}
