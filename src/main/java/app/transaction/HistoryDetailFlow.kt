/*
 * Wraps an upstream flow of raw history detail responses, so that each collection runs the
 * upstream once and yields one result per response, converted by a fresh HistoryDetailCollector.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryDetailRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Flow of transaction history detail results mapped from the upstream responses.
 */
internal class HistoryDetailFlow(
        private val upstream: Flow<Response<BaseRemoteResponse<TransactionHistoryDetailRemoteResponse>>>,
        private val repository: TransactionRepositoryImpl
) : Flow<Result<TransactionHistoryData>> {

    override suspend fun collect(collector: FlowCollector<Result<TransactionHistoryData>>) {
        // Exceptions thrown by the upstream are not caught here and reach the caller of collect.
        upstream.collect(HistoryDetailCollector(collector, repository))
    }
}
