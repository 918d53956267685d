/*
 * Maps each Retrofit Response from the payment-email request into one Result<Boolean>. It checks
 * HTTP success, the body, the envelope status, the code and then the payload, in that order. A
 * Success of true only confirms that a payload was present; the payload's contents are never read.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_send_email.TournamentPaymentEmailSendRemoteResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

class PaymentEmailFlowCollector<T>(
    private val collector: FlowCollector<Result<Boolean>>,
    private val repository: TournamentRepositoryImpl,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST") // unchecked because it happen properly by response body type.
    override suspend fun emit(value: T) {
        (value as Response<*>).run {
            // Non-2xx responses go through the shared error-body parser. An empty or unparsable
            // body, or a missing status message there, gives the HTTP reason phrase.
            when {
                !isSuccessful -> {
                    Result.Error(
                        message = runCatching { repository.responseMessageHelper
                            .parseBaseResponseError(errorBody()!!.charStream()).status?.message }.getOrNull() ?: message()
                    )
                }
                // A 2xx reply with no body, such as a 204, is treated as a failure rather than a
                // success.
                body() == null -> {
                    Result.Failure(exception = HttpException(this))
                }
                else -> {
                    with(body() as BaseRemoteResponse<*>?) {
                        when {
                            this?.status == null -> {
                                Result.Failure(exception = HttpException(this@run))
                            }
                            // With status present, a null code also differs from 0, so only an
                            // explicit code 0 counts as accepted; for example, code 1 gives
                            // Result.Error with the server's message.
                            this?.status?.code != 0 -> {
                                Result.Error(
                                    message = (body() as BaseRemoteResponse<*>?)?.status?.message!!
                                )
                            }
                            else -> {
                                // The cast to the send-email response type only checks that the
                                // payload is present; a non-null payload of another type throws
                                // ClassCastException.
                                if ((body() as BaseRemoteResponse<*>?)?.data as TournamentPaymentEmailSendRemoteResponse? == null) {
                                    Result.Failure(exception = HttpException(this@run))
                                } else {
                                    Result.Success(
                                        data = true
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
