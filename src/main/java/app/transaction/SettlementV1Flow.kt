/*
 * Maps each Retrofit response from the wrapped flow to a Result of TransactionSettlementData. It
 * uses the same branch order, the same v1 remote model and the same toSettlementData conversion as
 * SettlementFlow. The private collector is created on each collect call, holds the downstream
 * collector and the repository, and emits one Result per upstream response.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v1.TransactionSettlementRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class SettlementV1Flow(
    private val flow: Flow<Response<*>>,
    private val repository: TransactionRepositoryImpl,
) : Flow<Result<TransactionSettlementData>> {

    override suspend fun collect(collector: FlowCollector<Result<TransactionSettlementData>>) {
        // Each collect wraps the given collector, so the upstream flow is collected once per
        // collect of this flow.
        flow.collect(SettlementV1FlowCollector(collector, repository))
    }

    private class SettlementV1FlowCollector(
        private val downstream: FlowCollector<Result<TransactionSettlementData>>,
        private val repository: TransactionRepositoryImpl,
    ) : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {

            val result = when {
                !value.isSuccessful -> {
                    // The helper only parses the error body; when it throws or the body is absent,
                    // getOrNull gives null and value.message() supplies the text instead.
                    val errorResponse = runCatching { repository.getResponseMessageHelper()
                        .parseBaseResponseError(value.errorBody()?.charStream()!!) }.getOrNull()
                    val errorMessage = errorResponse?.status?.message ?: value.message()

                    Result.Error(errorMessage)
                }
                value.body() == null -> {
                    Result.Failure(HttpException(value))
                }
                (value.body() as BaseRemoteResponse<*>).status == null -> {
                    Result.Failure(HttpException(value))
                }
                // status code 0 means the request succeeded
                (value.body() as BaseRemoteResponse<*>).status?.code !=
                        0 -> {
                    val status = (value.body() as BaseRemoteResponse<*>).status
                    Result.Error(status?.message!!)
                }
                (value.body() as BaseRemoteResponse<*>).data == null -> {
                    // A status code of 0 with no data still counts as a Failure, wrapping an
                    // HttpException built from this response.
                    Result.Failure(HttpException(value))
                }
                else -> {
                    val data = ((value.body() as BaseRemoteResponse<*>).data as TransactionSettlementRemoteResponse)
                        .toSettlementData()!!

                    Result.Success(data)
                }
            }

            downstream.emit(result)
        }
    }
}
