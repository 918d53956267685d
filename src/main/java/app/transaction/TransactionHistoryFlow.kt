/*
 * Adapts a flow of raw Retrofit responses for transaction history pages into a flow of Result
 * lists.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class TransactionHistoryFlow(
    private val upstream:Flow<Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>>,
    private val repository:TransactionRepositoryImpl

): Flow<Result<List<TransactionHistoryData>>> {
    /**
     * Each collection wraps the caller's collector in a new TransactionHistoryFlowCollector, so
     * the mapping runs once for every upstream response.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<TransactionHistoryData>>>) {
        upstream.collect(
            TransactionHistoryFlowCollector(
                collector, repository
            )
        )
    }
}
