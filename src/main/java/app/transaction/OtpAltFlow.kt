/*
 * Exposes OTP responses as Result<String> values: collecting it collects the upstream once through
 * a new OtpAltCollector bound to the caller's collector.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Otp alternative flow
 */
internal class OtpAltFlow(
        private val upstream: Flow<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>>,
        private val repository: TransactionRepositoryImpl
) : Flow<Result<String>> {

    override suspend fun collect(collector: FlowCollector<Result<String>>) {
        // The repository is passed only for its error-body parser.
        upstream.collect(OtpAltCollector(collector, repository))
    }
}
