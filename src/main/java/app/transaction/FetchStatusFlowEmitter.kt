/*
 * Converts each upstream value into one Result and forwards it to the downstream collector. The
 * checks in the when run top to bottom, so the first matching condition decides the outcome.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.status.TransactionStatusRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class FetchStatusFlowEmitter<T>(
	private val collector: FlowCollector<Result<TransactionStatusData>>,
	private val repository: TransactionRepositoryImpl
) : FlowCollector<T> {

	// Maps the raw Retrofit response to an error, failure or success result.
	override suspend fun emit(value: T) {
		// Every upstream value is treated as a Retrofit response; the repository is used only to
		// parse error bodies.
		val response = value as Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>
		val newValue: Result<TransactionStatusData> = when {
			// If the error body is missing, fails to parse or carries no status message,
			// runCatching and the elvis fall back to response.message(), the HTTP reason phrase.
			!response.isSuccessful -> Result.Error(runCatching { repository.getResponseMessageHelper().parseBaseResponseError(
					response.errorBody()?.charStream()!!
				).getStatus()?.getMessage() }.getOrNull() ?: response.message())
			response.body() == null -> {
				val exception = HttpException(response)
				Result.Failure(exception)
			}
			response.body()?.status == null -> {
				val exception = HttpException(response)
				Result.Failure(exception)
			}
			// Only status code 0 counts as success; any other code becomes an Error carrying the
			// body's status message.
			response.body()?.status?.getCode() != 0 -> Result.Error(response.body()?.status?.getMessage()!!)
			response.body()?.data == null -> {
				val exception = HttpException(response)
				Result.Failure(exception)
			}
			else -> Result.Success(response.body()?.data?.toTransactionSettlementData()!!)
		}

		collector.emit(newValue)
	}

}
