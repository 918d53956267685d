/*
 * Fetches a purchase-bonus OTP id as a flow of Result<String>. It first reads the session token,
 * stores its access token or null on the request, then asks the repository for the OTP. An empty
 * id is turned into a failure. Errors, whether thrown while building the flow or emitted by it,
 * reach the caller as Result.Failure items rather than exceptions.
 */
package app.purchase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.pelbevex.ExtraBonusFetcher
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPurchaseBonusOTPUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ExtraBonusFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
) : PurchaseBonusOtpFetchUseCase {

    override var job: Job? = null

    override fun execute(param: PurchaseBonusOTPFetchRequest): Flow<Result<String>> {
        return try {
            // Any exception from the token lookup is swallowed and leaves the token null, so the
            // OTP request is still sent without one.
            val tokenResult = try {
                val tokenResult = getAuthenticationSessionTokenUseCase.build()

                // A non-success result, or a Success without an access token, both yield null.
                when (tokenResult) {
                    is Result.Success -> if (tokenResult.data.hasAccessToken()) {
                        tokenResult.data.accessToken
                    } else {
                        null
                    }

                    else -> null
                }
            } catch (e: Exception) {
                null
            }

            param.accessToken = tokenResult

            // The catch sits before flatMapLatest, so a repository error becomes a Failure item
            // that then passes through the empty-id check unchanged.
            repository.fetchPurchaseBonusOtp(param)
                .catch { emit(Result.Failure(Exception(it))) }
                .flatMapLatest {
                    flow {
                        // An empty id counts as a failure
                        when(it) {
                            is Result.Success -> if (it.data.isNotEmpty()) emit(it) else emit(Result.Failure(NullPointerException("null check id")))
                            else -> emit(it)
                        }
                    }

                }
                .flowOn(dispatcher)
        } catch (e: Exception) {
            // Reached only if setting up the flow throws; the caller gets a flow with one failure.
            flow { emit(Result.Failure(e)) }
        }

    }
}
