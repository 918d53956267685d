/*
 * Produces the user's phone number once it matches a provider prefix regex. Each number emitted by
 * the MSISDN source triggers a regex lookup, and the number is checked against the regex found, or
 * against the one kept from before. A mismatch or a failed read restarts the whole chain once
 * through a recursive build(), and the retryCount field, shared by all these paths, decides
 * between retrying and giving up. Every branch emits a Success result, holding either the number
 * or empty data.
 */
package app.booster2

import app.config.StringFlowUseCase
import app.content2.PrefixRegexUseCase
import app.common.toast.PhoneNumberValidator
import app.result.Result
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.entity.config.msisdn.AppConfigMSISDNData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBoosterMSISDNUseCaseImpl @Inject constructor(
        private val dispatcher: CoroutineDispatcher,
        private val getMSISDNUseCase : StringFlowUseCase,
        private val getProviderRegexUseCase : PrefixRegexUseCase
) : AppConfigMSISDNObserver {

    override var job: Job? = null

    /**
     * 1 means no retry has happened yet; a retry raises it to 2, and a match, giving up or cancel
     * sets it back to 1. Trace: an Error, then a second Error, leads to a retry and then an empty
     * number.
     */
    var retryCount = 1

    var providerRegex = PhoneNumberValidator.getPrefixRegex(PrefixProviderKey.TELKOMSEL)

    // A missing or non-matching number is retried once before an empty result is emitted.
    @ExperimentalCoroutinesApi
    override fun build() : Flow<Result<AppConfigMSISDNData>> {
        return getMSISDNUseCase.build().flatMapLatest { result ->
            when (result) {
                is Result.Success -> {
                    getProviderRegexUseCase.execute(PrefixProviderKey.TELKOMSEL).flatMapLatest {
                        if(it is Result.Success){
                            // A Success with null data keeps the previous regex, so the default
                            // survives a lookup that finds nothing.
                            providerRegex = it.data?.toRegex() ?: providerRegex
                        }

                        val item = result.data

                        when{
                            // matches requires the whole number to fit the regex, not just part of
                            // it.
                            item.matches(providerRegex) -> {
                                retryCount = 1
                                flow<Result<AppConfigMSISDNData>> { emit(Result.Success(AppConfigMSISDNData().apply { this.setPhoneNumber(item) })) }
                            }
                            retryCount == 1 -> {
                                retryCount+=1
                                build()
                            }
                            else -> {
                                retryCount = 1
                                flow<Result<AppConfigMSISDNData>> { emit(Result.Success(AppConfigMSISDNData())) }
                            }
                        }
                    }
                }
                else -> {
                    when{
                        retryCount == 1 -> {
                            retryCount+=1
                            build()
                        }
                        else -> {
                            retryCount = 1
                            flow<Result<AppConfigMSISDNData>> { emit(Result.Success(AppConfigMSISDNData())) }
                        }
                    }
                }
            }.flowOn(dispatcher)
        }
    }

    override fun cancel() {
        retryCount =1
        super.cancel()
    }

    override fun execute(
            scope : CoroutineScope,
            onLoading: ((Boolean) -> Unit)?,
            onResult: ((Result<AppConfigMSISDNData>) -> Unit)?,
            onMessage: ((String) -> Unit)?,
            onError: ((Throwable) -> Unit)?
    ) {
        super.execute(scope,onLoading , onResult, onMessage, onError)
    }
}
