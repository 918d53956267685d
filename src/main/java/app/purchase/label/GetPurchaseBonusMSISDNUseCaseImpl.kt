/*
 * Finds the phone number to attach to a purchase bonus request for one provider, and returns it as
 * a flow that never emits an error. The provider's pattern is loaded first and the session token
 * is checked next. Signed-in users with an access token get their profile number if it fully
 * matches the pattern; everyone else, and any profile that fails, falls back to the stored MSISDN
 * under the same pattern test. Every miss, failure or exception ends as Result.Success with an
 * empty string, so callers must treat "" as no number.
 */
package app.purchase.label

import app.config.StringFlowUseCase
import app.content2.PrefixRegexUseCase
import app.profile.usecase.ProfileDataFlowUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.purchase.PurchaseBonusMSISDNFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class GetPurchaseBonusMSISDNUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getProviderRegexUseCase: PrefixRegexUseCase,
    private val getProfileUseCase: ProfileDataFlowUseCase,
    private val getMSISDNUseCase: StringFlowUseCase,
) : PurchaseBonusMsisdnFetcher {
    override var job: Job? = null
    /**
     * Each emission from the regex flow restarts the whole chain through flatMapLatest, so a newer
     * pattern cancels the profile or MSISDN lookup still running for the old one.
     */
    override fun execute(param: PurchaseBonusMSISDNFetchRequest): Flow<Result<String>> {
        // The catch only covers exceptions thrown while the flow is assembled. Work inside the
        // flatMapLatest lambdas runs later, at collection, so its exceptions are handled by the
        // catch operator below instead of this handler.
        return try {
            getProviderRegexUseCase.execute(param.provider).flatMapLatest { regex ->
                when (regex) {
                    is Result.Success -> {
                        // Regex.matches needs the whole string to match. For a pattern like
                        // "08\\d+", "0812" passes while "+62812" fails and is treated as no
                        // number.
                        val providerRegex = regex.data!!.toRegex()
                        // The token is read synchronously each time a pattern arrives, not
                        // collected as a flow, so a later sign-in does not re-run this step unless
                        // the regex flow emits again.
                        val authToken = getAuthenticationSessionTokenUseCase.build()
                        when (authToken) {
                            is Result.Success -> if (authToken.data.hasAccessToken()) {
                                // Signed-in users prefer the phone number from their profile
                                getProfileUseCase.build().flatMapLatest { profile ->
                                    when (profile) {
                                        is Result.Success -> {
                                            // The profile number may be null. Only a non-empty
                                            // number that fits the provider pattern is used
                                            // directly.
                                            val number = profile.data.phoneNumber
                                            when {
                                                // With no number on the profile, the stored MSISDN
                                                // becomes the candidate.
                                                number.isNullOrEmpty() -> {
                                                    // This fallback appears five times with the same
                                                    // rules: an empty or failed MSISDN and one that
                                                    // misses the pattern all give "", and only a full
                                                    // match is passed on.
                                                    getMSISDNUseCase.build().flatMapLatest { msisdn ->
                                                        when (msisdn) {
                                                            is Result.Success -> when {
                                                                // An empty MSISDN is answered without running the
                                                                // regex, and gives the same result as a mismatch.
                                                                msisdn.data.isEmpty() -> flow { emit(Result.Success("")) }
                                                                providerRegex.matches(msisdn.data) -> flow { emit(Result.Success(msisdn.data)) }
                                                                else -> flow { emit(Result.Success("")) }
                                                            }

                                                            else -> flow { emit(Result.Success("")) }
                                                        }
                                                    }
                                                }

                                                // The profile number takes priority over the stored
                                                // MSISDN only when it matches the provider pattern.
                                                providerRegex.matches(number) -> {
                                                    flow { emit(Result.Success(number)) }
                                                }

                                                else -> {
                                                    // A profile number for another provider does not end
                                                    // the search; the stored MSISDN gets its own chance
                                                    // to match.
                                                    getMSISDNUseCase.build().flatMapLatest { msisdn ->
                                                        when (msisdn) {
                                                            is Result.Success -> when {
                                                                msisdn.data.isEmpty() -> flow { emit(Result.Success("")) }
                                                                providerRegex.matches(msisdn.data) -> flow { emit(Result.Success(msisdn.data)) }
                                                                else -> flow { emit(Result.Success("")) }
                                                            }

                                                            else -> flow { emit(Result.Success("")) }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        else -> {
                                            // Any non-success profile result uses the MSISDN
                                            // fallback rather than surfacing the failure.
                                            getMSISDNUseCase.build().flatMapLatest { msisdn ->
                                                when (msisdn) {
                                                    is Result.Success -> when {
                                                        msisdn.data.isEmpty() -> flow { emit(Result.Success("")) }
                                                        providerRegex.matches(msisdn.data) -> flow { emit(Result.Success(msisdn.data)) }
                                                        else -> flow { emit(Result.Success("")) }
                                                    }

                                                    else -> flow { emit(Result.Success("")) }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A successful token without an access token counts as signed out,
                                // so the profile is never fetched.
                                getMSISDNUseCase.build().flatMapLatest { msisdn ->
                                    when (msisdn) {
                                        is Result.Success -> when {
                                            msisdn.data.isEmpty() -> flow { emit(Result.Success("")) }
                                            providerRegex.matches(msisdn.data) -> flow { emit(Result.Success(msisdn.data)) }
                                            else -> flow { emit(Result.Success("")) }
                                        }

                                        else -> flow { emit(Result.Success("")) }
                                    }
                                }
                            }

                            else -> {
                                // Any non-success token result uses the same MSISDN-only path as a
                                // signed-out user.
                                getMSISDNUseCase.build().flatMapLatest { msisdn ->
                                    when (msisdn) {
                                        is Result.Success -> when {
                                            msisdn.data.isEmpty() -> flow { emit(Result.Success("")) }
                                            providerRegex.matches(msisdn.data) -> flow { emit(Result.Success(msisdn.data)) }
                                            else -> flow { emit(Result.Success("")) }
                                        }

                                        else -> flow { emit(Result.Success("")) }
                                    }
                                }
                            }
                        }
                    }

                    else -> flow { emit(Result.Success("")) }
                }
            }.flowOn(dispatcher)
                .catch { e ->
                    Timber.w(e)
                    // Because catch sits after flowOn, it handles failures from the
                    // dispatcher-side chain and replaces them with an empty success, so collectors
                    // never see the exception.
                    emit(Result.Success(""))
                }
        } catch (e: Exception) {
            // Only exceptions thrown while building the chain reach here, and they get the same
            // empty-string result as runtime failures.
            Timber.w(e)
            flow { emit(Result.Success("")) }
        }
    }
}
