/*
 * Turns a flow of Retrofit responses into a flow of Result values holding
 * TransactionSettlementData. Collecting it collects the upstream flow through a private collector,
 * which classifies each response and emits one Result downstream for it, so nothing runs until
 * someone collects. The checks run in a fixed order: HTTP failure, missing body, missing status,
 * nonzero status code, missing data, and then conversion.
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

class SettlementFlow(
    private val flow: Flow<Response<*>>,
    private val repository: TransactionRepositoryImpl,
) : Flow<Result<TransactionSettlementData>> {

    override suspend fun collect(collector: FlowCollector<Result<TransactionSettlementData>>) {
        flow.collect(SettlementFlowCollector(collector, repository))
    }

    private class SettlementFlowCollector(
        private val downstream: FlowCollector<Result<TransactionSettlementData>>,
        private val repository: TransactionRepositoryImpl,
    ) : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {

            val result = when {
                !value.isSuccessful -> {
                    // A missing error body makes the !! throw inside runCatching, and so does any
                    // parse failure, so the message falls back to the HTTP status text.
                    val errorResponse = runCatching { repository.getResponseMessageHelper()
                        .parseBaseResponseError(value.errorBody()?.charStream()!!) }.getOrNull()
                    val errorMessage = errorResponse?.status?.message ?: value.message()

                    Result.Error(errorMessage)
                }
                // This check must come before the casts below, because casting a null body would
                // throw instead of yielding a Failure.
                value.body() == null -> {
                    Result.Failure(HttpException(value))
                }
                (value.body() as BaseRemoteResponse<*>).status == null -> {
                    Result.Failure(HttpException(value))
                }
                // status code 0 means the request succeeded
                (value.body() as BaseRemoteResponse<*>).status?.code !=
                        0 -> {
                    // Status cannot be null here, because the branch above catches that case; e.g.
                    // a 200 response whose status code is 3 becomes Result.Error with that status
                    // message.
                    val status = (value.body() as BaseRemoteResponse<*>).status
                    Result.Error(status?.message!!)
                }
                (value.body() as BaseRemoteResponse<*>).data == null -> {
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
