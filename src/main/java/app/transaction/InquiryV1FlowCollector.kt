package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v1.TransactionInquiryRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Converts a V1 inquiry response into a [Result] and emits it to the downstream collector.
 */
class InquiryV1FlowCollector<T>(
  private val collector: FlowCollector<Result<TransactionInquiryData>>,
  private val repository: TransactionRepositoryImpl
) : FlowCollector<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    val response = value as Response<BaseRemoteResponse<TransactionInquiryRemoteResponse>>
    val result = when {
      !response.isSuccessful -> {
        // A parse failure inside runCatching is swallowed to null, so the message falls back to
        // the HTTP reason phrase.
        val error = response.errorBody()!!.charStream()
        val base = runCatching { repository.getResponseMessageHelper().parseBaseResponseError(error) }.getOrNull()
        Result.Error(base?.status?.message ?: response.message())
      }

      response.body() == null -> {
        Result.Failure(HttpException(response))
      }

      response.body()?.status == null -> {
        Result.Failure(HttpException(response))
      }

      // Any code other than 0, including a null code, is treated as a server-reported error.
      !(response.body()?.status?.code == 0) -> {
        Result.Error(response.body()?.status?.message!!)
      }

      else -> {
        val data = response.body()?.data
        // A successful code without data is reported as Failure, not Success.
        if (data == null) {
          Result.Failure(HttpException(response))
        } else {
          Result.Success(data.toDomain())
        }
      }
    }

    collector.emit(result)
  }
}
