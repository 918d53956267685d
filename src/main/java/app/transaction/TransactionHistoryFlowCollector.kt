/*
 * Maps each Retrofit response for a page of transaction history to one Result and emits it
 * downstream. It follows the same envelope rules as the detail collector: a missing body or status
 * gives Failure, and a non-zero status code gives Error with the server message. An HTTP error
 * gives Error with the parsed error-body message, or with the HTTP reason phrase when that message
 * cannot be had.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class TransactionHistoryFlowCollector(
    private val downstream: FlowCollector<Result<List<TransactionHistoryData>>>,
    private val repository: TransactionRepositoryImpl
) : FlowCollector<Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>> {
    override suspend fun emit(value: Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>) {
        downstream.emit(
            when {
                value.isSuccessful ->
                        if (value.body() == null) Result.Failure(HttpException(value))
                        else {
                            when {
                                value.body()?.status == null -> Result.Failure(HttpException(value))
                                value.body()?.status?.code != 0 -> Result.Error(value.body()?.status?.message!!)
                                else -> {
                                    // Unlike the detail case, missing data is not a failure: a
                                    // status code of 0 with null data yields Success with an empty
                                    // list.
                                    val list =
                                    value.body()?.data?.map { it.toTransactionHistoryData() }
                                            ?: emptyList()
                                    // Pagination is optional; when meta or its pagination is
                                    // absent, the Success carries a null paging value.
                                    val paging =
                                    value.body()?.meta?.pagination?.toPaginationData()
                                    Result.Success(list,paging)
                                }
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
