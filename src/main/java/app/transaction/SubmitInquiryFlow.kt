package app.transaction

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v1.TransactionInquiryRemoteResponse
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class SubmitInquiryFlow(
    private val flow: Flow<Response<*>>,
    private val repository: TransactionRepositoryImpl,
) : Flow<Result<TransactionInquiryData>> {

    override suspend fun collect(collector: FlowCollector<Result<TransactionInquiryData>>) {
        flow.collect(SubmitInquiryFlowCollector(collector, repository))
    }

    private class SubmitInquiryFlowCollector(
        private val downstream: FlowCollector<Result<TransactionInquiryData>>,
        private val repository: TransactionRepositoryImpl,
    ) : FlowCollector<Response<*>> {

        override suspend fun emit(value: Response<*>) {
            val result = when {
                !value.isSuccessful -> {
                    // Parsing is wrapped so that a missing or malformed error body cannot abort
                    // the branch; e.g. a 404 with an unparseable body yields Result.Error holding
                    // the HTTP status message.
                    val errorResponse = runCatching { repository.getResponseMessageHelper()
                        .parseBaseResponseError(
                            value.errorBody()?.charStream()!!
                        ) }.getOrNull()
                    val errorMessage = errorResponse?.status?.message ?: value.message()

                    Result.Error(errorMessage)
                }
                // This is checked before any cast, so a null body becomes a Failure rather than a
                // thrown cast exception.
                value.body() == null -> {
                    Result.Failure(HttpException(value))
                }
                (value.body() as BaseRemoteResponse<*>).status == null -> {
                    Result.Failure(HttpException(value))
                }
                // status code 0 means the request succeeded
                (value.body() as BaseRemoteResponse<*>).status
                    ?.code != 0 -> {
                    val status = (value.body() as BaseRemoteResponse<*>).status
                    Result.Error(status?.message!!)
                }
                (value.body() as BaseRemoteResponse<*>).data == null -> {
                    Result.Failure(HttpException(value))
                }
                else -> {
                    val data = ((value.body() as BaseRemoteResponse<*>).data as TransactionInquiryRemoteResponse)
                        .toDomain()!!
                    Result.Success(data)
                }
            }

            // Emission happens after classification, so each upstream response produces one
            // downstream value, in the same order.
            downstream.emit(result)
        }
    }
}
