/*
 * Maps each OTP response to one Result<String> emitted downstream in arrival order: Error for a
 * non-2xx response or a nonzero status code, Failure wrapping HttpException when body, status or
 * data is missing, else Success with the request id.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Otp alternative data collector
 */
internal class OtpAltCollector(
        private val collector: FlowCollector<Result<String>>,
        private val repository: TransactionRepositoryImpl
) : FlowCollector<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>> {
    @Suppress("DuplicatedCode")
    override suspend fun emit(value: Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>) {
        val result = if (!value.isSuccessful) {
            // runCatching also absorbs the exception from a missing error body, turning it into
            // the status-message fallback.
            val errorBody =
                    runCatching { repository.getResponseMessageHelper().parseBaseResponseError(value.errorBody()!!.charStream()).status }.getOrNull()
            Result.Error(errorBody?.message ?: value.message())
        } else if (value.body() == null) {
            Result.Failure(HttpException(value))
        } else if (value.body()?.status == null) {
            Result.Failure(HttpException(value))
        } else if (value.body()?.status?.code != 0) {
            // Checked before data, so code 5 with null data gives Error, not Failure; a null code
            // also lands here.
            Result.Error(value.body()?.status?.message!!)
        } else if (value.body()?.data == null) {
            Result.Failure(HttpException(value))
        } else {
            Result.Success(value.body()?.data?.reqId!!)
        }
        collector.emit(result)
    }
}
