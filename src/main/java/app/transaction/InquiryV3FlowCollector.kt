/*
 * Turns each V3 inquiry response into a Result and emits it downstream. Branch order decides the
 * outcome: HTTP failure gives Error, a missing body or status gives Failure, a nonzero code gives
 * Error, and code 0 gives Success only when data exists.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v3.TransactionInquiryV3RemoteResponse
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class InquiryV3FlowCollector<T>(
  private val collector: FlowCollector<Result<TransactionInquiryData>>,
  private val repository: TransactionRepositoryImpl
) : FlowCollector<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    val response =
      value as Response<BaseRemoteResponse<TransactionInquiryV3RemoteResponse>>
    val result = when {
      !response.isSuccessful -> {
        val error = response.errorBody()!!.charStream()
        // If the helper cannot parse the error body or it lacks a status message, the HTTP reason
        // phrase is used.
        val base = runCatching { repository.getResponseMessageHelper().parseBaseResponseError(error) }.getOrNull()
        Result.Error(base?.status?.message ?: response.message())
      }

      response.body() == null -> Result.Failure(HttpException(response))
      response.body()?.status == null -> Result.Failure(HttpException(response))
      !(response.body()?.status?.code == 0) -> Result.Error(
        response.body()?.status?.message!!
      )

      else -> {
        val data = response.body()?.data
        // Missing data under code 0 becomes a Failure wrapping the response.
        if (data == null) {
          Result.Failure(HttpException(response))
        } else {
          Result.Success(data.toTransactionInquiryData())
        }
      }
    }

    collector.emit(result)
  }
}
