/*
 * Converts each OTP response into a single Result<String> for the downstream collector; the first
 * matching check in the chain picks the result, and Success carries the request id.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Maps OTP responses to results and passes them downstream.
 */
internal class OtpCollector(
        private val collector: FlowCollector<Result<String>>,
        private val repository: TransactionRepositoryImpl
) : FlowCollector<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>> {
    override suspend fun emit(value: Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>) {
        val result = if (!value.isSuccessful) {
            // A 404 without an error body makes errorBody()!! throw inside runCatching, so the
            // message falls back to the HTTP status message.
            val errorBody =
                    runCatching { repository.getResponseMessageHelper().parseBaseResponseError(value.errorBody()!!.charStream()).status }.getOrNull()
            Result.Error(errorBody?.message ?: value.message())
        } else if (value.body() == null) {
            Result.Failure(HttpException(value))
        } else if (value.body()?.status == null) {
            Result.Failure(HttpException(value))
        } else if (value.body()?.status?.code != 0) {
            Result.Error(value.body()?.status?.message!!)
        } else if (value.body()?.data == null) {
            Result.Failure(HttpException(value))
        } else {
            Result.Success(value.body()?.data?.reqId!!)
        }
        // One result goes out per upstream response, and an exception from the downstream emit
        // propagates back through the upstream collection.
        collector.emit(result)
    }
}
