package lorletec.datasource

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_diamond.balance.DgDiamondBalanceResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Each fetch emits one Retrofit Response; HTTP error statuses arrive as values rather than
 * exceptions, so callers check success before reading the body.
 */
interface DgDiamondRemoteDataSource {
    
    fun fetchBalance(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<DgDiamondBalanceResponse>>>
    
    fun fetchHistoryCollection(
        param: DgDiamondHistoryCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>>
}
