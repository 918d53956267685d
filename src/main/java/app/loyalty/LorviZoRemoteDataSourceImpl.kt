package app.loyalty

import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import id.co.obrolia.data.service.loyalty.LoyaltyRemoteService
import id.co.obrolia.domain.model.request.loyalty.LorviZoBalanceFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class LorviZoRemoteDataSourceImpl @Inject constructor(
    private val loyaltyService: LoyaltyRemoteService
) : LorviZoDataSource {

    override fun fetchBalance(param: LorviZoBalanceFetchingRequest): Flow<Response<BaseLoyaltyRemoteResponse<Any>>> =
        flow {
            emit(loyaltyService.fetchBalance(param.headers))
        }
}
