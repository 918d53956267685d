package app.loyalty

import id.co.obrolia.data.model.remote.loyalty.BaseLoyaltyRemoteResponse
import id.co.obrolia.data.service.loyalty.LoyaltyRemoteService
import id.co.obrolia.domain.model.request.loyalty.DgPointBalanceFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class DgPointRemoteDataSourceImpl @Inject constructor(
    private val loyaltyService: LoyaltyRemoteService
) : DgPointDataSource {

    override fun fetchBalance(param: DgPointBalanceFetchingRequest): Flow<Response<BaseLoyaltyRemoteResponse<Any>>> =
        flow {
            emit(loyaltyService.fetchBalance(param.headers))
        }
}
