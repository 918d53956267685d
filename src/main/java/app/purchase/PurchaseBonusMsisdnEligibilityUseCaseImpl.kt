/*
 * Decides whether a requested phone number matches the MSISDN fetched for the request's provider,
 * and emits the answer as a Result<Boolean> flow. The fetcher is asked with only the provider, and
 * errors it throws are turned into failure results. Each fetched result is then mapped through
 * flatMapLatest to a one-item flow. Before the two numbers are compared, both have a leading
 * country prefix replaced by "0".
 */
package app.purchase

import app.purchase.label.PurchaseBonusMsisdnFetcher
import app.result.Result
import id.co.obrolia.domain.model.request.purchase.PurchaseBonusMSISDNFetchRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusMSISDNEligibilityFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class PurchaseBonusMsisdnEligibilityUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val getPurchaseBonusMSISDNUseCase: PurchaseBonusMsisdnFetcher,
) : PurchaseBonusMsisdnEligibilityUseCase {
    /**
     * Instance state that holds the normalized numbers of the latest comparison; every non-empty
     * success overwrites both.
     */
    private var requestMsisdn: String?=null
    private var responseMsisdn: String?=null
    override fun execute(request: PurchaseBonusMSISDNEligibilityFetchRequest): Flow<Result<Boolean>> {
        return try {
            getPurchaseBonusMSISDNUseCase.execute(
                PurchaseBonusMSISDNFetchRequest(
                    provider = request.provider
                )
            ).catch {
                Timber.w(it)
                emit(Result.Failure(Exception(it)))
            }.flatMapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val msisdn = result.data
                        // An empty fetched MSISDN cannot match anything, so the answer is false.
                        if (msisdn.isEmpty()) {
                            flow {
                                emit(Result.Success(false))
                            }
                        } else {
                            /**
                             * Lakukan format nomor
                             **/
                            requestMsisdn = request.phoneNumber
                            responseMsisdn = msisdn

                            // The first two characters, or three when the number starts with '+',
                            // are swapped for "0". For example "+6281234" and "6281234" both
                            // become "081234", while "081234" is left unchanged.
                            if (request.phoneNumber.length >= (if (request.phoneNumber.startsWith('+')) 3 else 2) &&
                                request.phoneNumber.get(0) != '0'
                            ) {
                                requestMsisdn = requestMsisdn?.replaceRange(
                                    0,
                                    if (request.phoneNumber.get(0) == '+') 3 else 2,
                                    "0"
                                )
                            }
                            if (msisdn.get(0) != '0') {
                                responseMsisdn = responseMsisdn?.replaceRange(
                                    0, if (msisdn.get(0) == '+') 3 else 2, "0"
                                )
                            }

                            flow {
                                emit(Result.Success(responseMsisdn == requestMsisdn))
                            }
                        }
                    }

                    else -> {
                        // Failures, including those emitted by catch above, end up here and become
                        // false rather than errors.
                        flow {
                            emit(Result.Success(false))
                        }
                    }
                }
            }.flowOn(dispatcher)
        } catch (e: Exception) {
            // Exceptions thrown while the flow is being built, not while it is collected, also
            // give false.
            Timber.w(e)
            flow {
                emit(Result.Success(false))
            }
        }
    }

    override var job: Job? = null
}
