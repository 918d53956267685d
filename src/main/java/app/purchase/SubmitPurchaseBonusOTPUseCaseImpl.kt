/*
 * Submits a purchase-bonus OTP request and streams the resulting extra bonus list. It reads the
 * session token, writes its access token or null onto the request, then observes the repository's
 * extra bonuses on the injected dispatcher. Failures are logged and handed back as Result.Failure
 * items.
 */
package app.purchase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.pelbevex.ExtraBonusFetcher
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPSubmitRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class SubmitPurchaseBonusOTPUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ExtraBonusFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher
) : SubmitPurchaseBonusOTPUseCase {

    override var job: Job? = null

    override fun execute(param: PurchaseBonusOTPSubmitRequest): Flow<Result<List<ExtraBonusData>>> {
        return try {

            // This call has no inner try, so a throw here skips the request and lands in the outer
            // catch.
            val tokenResult = getAuthenticationSessionTokenUseCase.build()

            // Null when the result is not Success or carries no access token.
            param.accessToken = when (tokenResult) {
                is Result.Success -> if (tokenResult.data.hasAccessToken()) {
                    tokenResult.data.accessToken
                } else {
                    null
                }

                else -> null
            }

            repository
                .observeExtraBonuses(param)
                .catch {
                    // Logging the error before emitting it means the flow ends with a Failure item
                    // instead of throwing to the collector.
                    Timber.w(it)
                    emit(Result.Failure(Exception(it)))
                }
                .flowOn(dispatcher)
        } catch (e: Exception) {
            Timber.w(e)
            flow { emit(Result.Failure(e)) }
        }
    }
}
