/*
 * Turns each Retrofit history response into a Result and emits it to the wrapped collector. The
 * branches are tried in order: a failed HTTP status gives Error, a missing body or status gives
 * Failure, a nonzero status code gives Error, and code 0 gives Success.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class HistoryFlowCollector<T>(
  private val collector: FlowCollector<Result<List<TransactionHistoryData>>>,
  private val repository: TransactionRepositoryImpl
) : FlowCollector<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    val response = value as Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>?>>

    val result: Result<List<TransactionHistoryData>> = when {
      !response.isSuccessful -> {
        // The error body is parsed through the repository's helper; if parsing throws or yields no
        // status message, the HTTP reason phrase is used instead.
        val error = response.errorBody()!!.charStream()
        val base = runCatching { repository.getResponseMessageHelper().parseBaseResponseError(error) }.getOrNull()
        val message = base?.status?.message ?: response.message()
        Result.Error(message)
      }

      response.body() == null -> {
        Result.Failure(HttpException(response))
      }

      response.body()?.status == null -> {
        Result.Failure(HttpException(response))
      }

      !(response.body()?.status?.code == 0) -> {
        Result.Error(response.body()?.status?.message!!)
      }

      else -> {
        val data = response.body()?.data?.map { it.toTransactionHistoryData() }
        // A null data list becomes an empty list, and pagination stays null unless meta carries
        // it.
        Result.Success(data ?: emptyList(), response.body()?.meta?.pagination?.toPaginationData())
      }
    }

    collector.emit(result)
  }
}
