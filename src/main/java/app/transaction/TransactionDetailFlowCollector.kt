/*
 * Maps each Retrofit response for a transaction detail to exactly one Result and emits it
 * downstream. Failure, holding an HttpException, marks a successful HTTP call whose envelope lacks
 * a body, a status or data. Error carries a text message, either from a non-zero status code or
 * from an HTTP error. For HTTP errors the repository's JSON parser reads the status message from
 * the error body. If parsing throws or yields no message, runCatching and the elvis fall back to
 * the HTTP reason phrase, so an unparseable 500 body gives Error(value.message()).
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.detail.TransactionDetailRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class TransactionDetailFlowCollector(
        private val downstream: FlowCollector<Result<TransactionDetailData>>,
        private val repository: TransactionRepositoryImpl
) : FlowCollector<Response<BaseRemoteResponse<TransactionDetailRemoteResponse>>> {
    override suspend fun emit(value: Response<BaseRemoteResponse<TransactionDetailRemoteResponse>>) {
        downstream.emit(
                when {
                    value.isSuccessful ->
                            if (value.body() == null) {
                                Result.Failure(HttpException(value))
                            } else when {
                                value.body()?.status == null -> Result.Failure(HttpException(value))
                                // Zero is the only status code treated as success; any other code
                                // passes the server's status message on as an Error.
                                value.body()?.status?.code != 0 -> Result.Error(value.body()?.status?.message!!)
                                else ->
                                    when {
                                        value.body()?.data == null -> Result.Failure(HttpException(value))
                                        else -> Result.Success(value.body()?.data?.toDetailData()!!)
                                    }
                            }
                    else -> Result.Error(
                                    runCatching { TransactionRepositoryImpl
                                            .getResponseMessageHelper(repository)
                                            .parseBaseResponseError(
                                                    value.errorBody()!!.charStream()
                                            ).status?.message }.getOrNull() ?: value.message()
                            )
                }
        )
    }
}
