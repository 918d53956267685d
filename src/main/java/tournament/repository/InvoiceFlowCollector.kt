/*
 * Converts each Retrofit Response into exactly one Result for the downstream collector by reading
 * the standard envelope's status and data. The branch order matters: HTTP failure first, then a
 * missing body, then a missing status, then a nonzero code, and only then the payload. Each later
 * branch can assume the earlier checks passed. The only thing used from the repository is its
 * responseMessageHelper.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceRemoteResponse
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class InvoiceFlowCollector<T>(
    private val collector: FlowCollector<Result<TournamentInvoiceData>>,
    private val repository: TournamentRepositoryImpl,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST") // unchecked because it happen properly by response body type.
    override suspend fun emit(value: T) {
        (value as Response<*>).run {
            when {
                !isSuccessful -> {
                    // runCatching also absorbs a null errorBody or a parse error, so a 500 whose
                    // body has no status message gets the HTTP reason phrase from message().
                    Result.Error(
                        message = runCatching { repository.responseMessageHelper
                            .parseBaseResponseError(errorBody()!!.charStream()).status?.message }.getOrNull() ?: message()
                    )
                }
                body() == null -> {
                    Result.Failure(exception = HttpException(this))
                }
                else -> {
                    // A body that is not a BaseRemoteResponse throws ClassCastException out of
                    // emit instead of becoming a Result.
                    with(body() as BaseRemoteResponse<*>?) {
                        when {
                            this?.status == null -> {
                                Result.Failure(exception = HttpException(this@run))
                            }
                            // Status is non-null here, so a null code also differs from 0 and
                            // becomes Result.Error; only code 0 reaches the payload.
                            this?.status?.code != 0 -> {
                                Result.Error(
                                    message = (body() as BaseRemoteResponse<*>?)?.status?.message!!
                                )
                            }
                            else -> {
                                // If the envelope carries a different payload type, the cast
                                // throws ClassCastException. Only a null payload is mapped to
                                // Result.Failure.
                                if ((body() as BaseRemoteResponse<*>?)?.data as TournamentInvoiceRemoteResponse? == null) {
                                    Result.Failure(exception = HttpException(this@run))
                                } else {
                                    Result.Success(
                                        data = ((body() as BaseRemoteResponse<*>?)?.data as TournamentInvoiceRemoteResponse?)?.toInvoiceData()!!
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
