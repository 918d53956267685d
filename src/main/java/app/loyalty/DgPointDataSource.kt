package app.loyalty

import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import id.co.obrolia.domain.model.request.loyalty.DgPointBalanceFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface DgPointDataSource {

    /**
     * The balance comes wrapped in a Retrofit Response, keeping its HTTP status.
     */
    fun fetchBalance(param: DgPointBalanceFetchingRequest): Flow<Response<BaseLoyaltyRemoteResponse<Any>>>
}
