/*
 * Maps each product-fetch Response to one Result by checking, in order, HTTP success, a body, the
 * envelope status, a zero status code and a non-null payload. Later branches rely on the earlier
 * ones having passed. The item id comes from the request captured at construction, not from the
 * response.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product.TournamentProductRemoteResponse
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentProductItemRequest
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns one Response into one Result. Server rejections become Result.Error with the server's
 * message, and empty or malformed replies become Result.Failure.
 */
class ProductFetchFlowCollector<T>(
    private val collector: FlowCollector<Result<TournamentProductData>>,
    private val repository: TournamentRepositoryImpl,
    private val request: TournamentProductItemRequest,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST") // unchecked because it happen properly by response body type.
    override suspend fun emit(value: T) {
        (value as Response<*>).run {
            when {
                !isSuccessful -> {
                    // runCatching swallows any exception while reading or parsing the error body,
                    // including a null errorBody, and the HTTP reason phrase from message() is
                    // used instead.
                    Result.Error(
                        message = runCatching { repository.responseMessageHelper
                            .parseBaseResponseError(errorBody()!!.charStream()).status?.message }.getOrNull() ?: message()
                    )
                }
                body() == null -> {
                    Result.Failure(exception = HttpException(this))
                }
                else -> {
                    with(body() as BaseRemoteResponse<*>?) {
                        when {
                            this?.status == null -> {
                                Result.Failure(exception = HttpException(this@run))
                            }
                            // Status is known to be non-null here, so a null code also counts as
                            // unequal to 0 and yields Result.Error instead of reaching the
                            // payload.
                            this?.status?.code != 0 -> {
                                Result.Error(
                                    message = (body() as BaseRemoteResponse<*>?)?.status?.message!!
                                )
                            }

                            else -> {
                                if ((body() as BaseRemoteResponse<*>?)?.data as TournamentProductRemoteResponse? == null) {
                                    Result.Failure(exception = HttpException(this@run))
                                } else {
                                    Result.Success(
                                        data = ((body() as BaseRemoteResponse<*>?)?.data as TournamentProductRemoteResponse?)?.toTournamentProductData(
                                            itemId = request.itemId
                                        )!!
                                    )
                                }
                            }
                        }
                    }
                }
            }.let { collector.emit(it) }
        }
    }
}
