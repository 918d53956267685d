/*
 * Maps one V4 inquiry response to a single Result. The when branches are checked top to bottom, so
 * a failed HTTP status wins over everything, then a missing body, then a missing status, then a
 * nonzero status code, and only code 0 reaches the data.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v4.TransactionInquiryV4RemoteResponse
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Converts a V4 inquiry response into a [Result] and emits it to the downstream collector.
 */
class InquiryFlowCollector<T>(
  private val collector: FlowCollector<Result<TransactionInquiryData>>,
  private val repository: TransactionRepositoryImpl
) : FlowCollector<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    val response =
      value as Response<BaseRemoteResponse<TransactionInquiryV4RemoteResponse>>
    val result = when {
      !response.isSuccessful -> {
        // When the repository's helper throws on the error body or finds no status message, the
        // HTTP reason phrase becomes the Error text.
        val error = response.errorBody()!!.charStream()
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
        // Code 0 with no data is still treated as a Failure, carrying an HttpException built from
        // the response.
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
