/*
 * Converts a flow of Retrofit responses into Result values holding TransactionSettlementData,
 * reading the body's data as the v3 remote model and converting it with
 * toTransactionSettlementData. Each response goes through one when expression whose branches are
 * tried top to bottom. The first matching case decides whether downstream sees a Success, an Error
 * carrying a server message, or a Failure carrying an HttpException.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v3.TransactionSettlementV3RemoteResponse
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class SettlementV3Flow(
    private val flow: Flow<Response<*>>,
    private val repository: TransactionRepositoryImpl,
) : Flow<Result<TransactionSettlementData>> {

    override suspend fun collect(collector: FlowCollector<Result<TransactionSettlementData>>) {
        flow.collect(SettlementV3FlowCollector(collector, repository))
    }

    private class SettlementV3FlowCollector(
        private val downstream: FlowCollector<Result<TransactionSettlementData>>,
        private val repository: TransactionRepositoryImpl
    ) : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {

            val result = when {
                !value.isSuccessful -> {
                    // The message is chosen in order: first the parsed error body's status
                    // message, otherwise the HTTP message. A null error body trips the !! and is
                    // absorbed by runCatching.
                    val errorResponse = runCatching { repository.getResponseMessageHelper()
                        .parseBaseResponseError(
                            value.errorBody()?.charStream()!!
                        ) }.getOrNull()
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
                    Result.Failure(HttpException(value))
                }
                else -> {
                    // This is reached only when the status code is 0 and data is present; the cast
                    // assumes the data is the v3 settlement model.
                    val data = ((value.body() as BaseRemoteResponse<*>).data as TransactionSettlementV3RemoteResponse)
                        .toTransactionSettlementData()!!

                    Result.Success(data)
                }
            }

            downstream.emit(result)
        }
    }
}
