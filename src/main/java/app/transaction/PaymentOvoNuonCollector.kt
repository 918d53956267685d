package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Maps OVO payment responses to results and passes them downstream.
 */
internal class PaymentOvoNuonCollector(
        private val collector: FlowCollector<Result<Unit>>,
        private val repository: TransactionRepositoryImpl
) : FlowCollector<Response<BaseRemoteResponse<Unit>>> {
    override suspend fun emit(value: Response<BaseRemoteResponse<Unit>>) {
        val result = if (!value.isSuccessful) {
            val errorBody =
                    runCatching { repository.getResponseMessageHelper().parseBaseResponseError(value.errorBody()!!.charStream()).status }.getOrNull()
            // A missing, empty or unparsable error body, or a missing message, falls back to the
            // HTTP status message.
            Result.Error(errorBody?.message ?: value.message())
        } else if (value.body() == null) {
            Result.Failure(HttpException(value))
        } else if (value.body()?.status == null) {
            Result.Failure(HttpException(value))
        } else if (value.body()?.status?.code != 0) {
            Result.Error(value.body()?.status?.message!!)
        } else if (value.body()?.data == null) {
            // Data must be non-null even though its type is Unit, so a successful body without
            // data counts as Failure.
            Result.Failure(HttpException(value))
        } else {
            // Success carries no payload; it only needs status code 0 and data present.
            Result.Success(Unit)
        }
        collector.emit(result)
    }
}
