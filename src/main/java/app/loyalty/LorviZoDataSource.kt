package app.loyalty

import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import id.co.obrolia.domain.model.request.loyalty.LorviZoBalanceFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface LorviZoDataSource {

    /**
     * The balance comes wrapped in a Retrofit Response, keeping its HTTP status.
     */
    fun fetchBalance(param: LorviZoBalanceFetchingRequest): Flow<Response<BaseLoyaltyRemoteResponse<Any>>>
}
