/*
 * Does no work until collect is called; each call collects the upstream anew through its own
 * OtpCollector, so two collectors each get their own results.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Flow of OTP results mapped from the upstream responses.
 */
internal class OtpFlow(
        private val upstream: Flow<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>>,
        private val repository: TransactionRepositoryImpl
) : Flow<Result<String>> {

    override suspend fun collect(collector: FlowCollector<Result<String>>) {
        upstream.collect(OtpCollector(collector, repository))
    }
}
