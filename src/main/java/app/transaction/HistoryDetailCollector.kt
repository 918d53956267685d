package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryDetailRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Maps transaction history detail responses to results and passes them downstream.
 */
internal class HistoryDetailCollector(
        private val collector: FlowCollector<Result<TransactionHistoryData>>,
        private val repository: TransactionRepositoryImpl
) : FlowCollector<Response<BaseRemoteResponse<TransactionHistoryDetailRemoteResponse>>> {
    /**
     * Emits exactly one result per upstream response. Checks run in order, so a non-zero status
     * code wins over missing data.
     */
    override suspend fun emit(value: Response<BaseRemoteResponse<TransactionHistoryDetailRemoteResponse>>) {
        val result = if (!value.isSuccessful) {
            // For a non-2xx response the message comes from the parsed error body. A missing,
            // empty or unparsable error body, or a missing message, falls back to the HTTP status
            // message.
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
            // Success needs status code 0 and non-null data, and the mapped entity must also be
            // non-null.
            val data = value.body()?.data?.toTransactionHistoryData()
            Result.Success(data!!)
        }
        collector.emit(result)
    }
}
