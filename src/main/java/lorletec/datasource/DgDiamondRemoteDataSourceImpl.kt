package lorletec.datasource

import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class DgDiamondRemoteDataSourceImpl @Inject constructor(
    private val transactionService: TransactionV2RemoteService,
    private val transactionHistoryRemoteService: TransactionHistoryRemoteService
) : DgDiamondRemoteDataSource {
    
    override fun fetchBalance(
        param: AuthorizationRequest
    ) = flow {
        // Nothing runs until collection, and each collection sends a fresh request. Network
        // failures are thrown to the collector, not emitted.
        emit(transactionHistoryRemoteService.fetchDgDiamondBalance(headers = param.headers))
    }

    override fun fetchHistoryCollection(
        param: DgDiamondHistoryCollectionFetchingRequest
    ) = flow {
        // Like fetchBalance, this emits exactly once and then completes.
        emit(transactionHistoryRemoteService.fetchCollection(headers = param.headers, body = param.queryParams))
    }
}
