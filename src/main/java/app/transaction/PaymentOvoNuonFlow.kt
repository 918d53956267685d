/*
 * Exposes payment responses as Result<Unit> values, where Success only signals that the body had
 * code 0 and non-null data; each collect runs the upstream once through a new
 * PaymentOvoNuonCollector.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Flow of OVO payment results mapped from the upstream responses.
 */
internal class PaymentOvoNuonFlow(
        private val upstream: Flow<Response<BaseRemoteResponse<Unit>>>,
        private val repository: TransactionRepositoryImpl
) : Flow<Result<Unit>> {

    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        upstream.collect(PaymentOvoNuonCollector(collector, repository))
    }
}
