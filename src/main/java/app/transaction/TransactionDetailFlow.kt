/*
 * Adapts a flow of raw Retrofit responses for one transaction detail into a flow of Result values.
 * Each collect subscribes to the upstream through a new TransactionDetailFlowCollector, which maps
 * every response and forwards it to the caller.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.detail.TransactionDetailRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class TransactionDetailFlow(
    private val upstream: Flow<Response<BaseRemoteResponse<TransactionDetailRemoteResponse>>>,
    private val repository: TransactionRepositoryImpl
) : Flow<Result<TransactionDetailData>> {
    override suspend fun collect(collector: FlowCollector<Result<TransactionDetailData>>) =
        upstream.collect(
            TransactionDetailFlowCollector(collector, repository)
        )
}
