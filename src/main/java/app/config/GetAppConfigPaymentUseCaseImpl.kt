/*
 * Fetches the payment status config, then converts and stores its three item groups, non-telco,
 * telco and other, each in its own session store. Each group is converted by the collection use
 * case and saved before the next group starts. When the fetch succeeds, the fetched items are
 * stored and true is emitted. When the fetch returns Error or Failure, default-constructed items
 * are stored instead and false is emitted. The fetch, conversion and saving all run on the
 * injected dispatcher.
 */
package app.config

import app.auth.state.PaymentConfigCollectionUseCase
import app.auth.state.PaymentConfigSessionCacheSpec
import app.auth.state.PaymentConfigSessionSaverSpec
import app.auth.state.PaymentConfigSessionStoreSpec
import app.config2.AppConfigRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemData
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemOtherData
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemTelcoData
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetAppConfigPaymentUseCaseImpl @Inject constructor(
    private val repository: AppConfigRepository,
    private val getPaymentConfigCollectionUseCase: PaymentConfigCollectionUseCase,
    private val savePaymentConfigNonTelcoSessionUseCase: PaymentConfigSessionSaverSpec,
    private val savePaymentConfigTelcoSessionUseCase: PaymentConfigSessionStoreSpec,
    private val savePaymentConfigOtherSessionUseCase: PaymentConfigSessionCacheSpec,
    private val dispatcher: CoroutineDispatcher,
) : ScopedBooleanSource {
    override var job: Job? = null

    /**
     * The request object is built anew on each build call, and apply sets its translation before
     * it goes to the repository.
     */
    override fun build(): Flow<Result<Boolean>> = repository.fetchPaymentStatus(
        ContentFetchingRequest(
            "googleAppStore",
            "payment_config"
        ).apply {
            translation = "id"
        }
    ).flatMapLatest {
        when (it) {
            is Result.Success -> {
                // The cast needs execute to return Result.Success; any other result throws
                // ClassCastException, and the exception ends the flow.
                val nonTelcoConfig = (getPaymentConfigCollectionUseCase.execute(
                    param = PaymentConfigCollectionFetchingRequest(it.data.nonTelco)
                ) as Result.Success).data
                savePaymentConfigNonTelcoSessionUseCase.execute(
                    param = PaymentConfigCollectionSessionSavingRequest(nonTelcoConfig)
                )
                val telcoConfig = (getPaymentConfigCollectionUseCase.execute(
                    param = PaymentConfigCollectionFetchingRequest(it.data.telco)
                ) as Result.Success).data
                savePaymentConfigTelcoSessionUseCase.execute(
                    PaymentConfigCollectionSessionSavingRequest(
                        telcoConfig
                    )
                )
                val otherConfig = (getPaymentConfigCollectionUseCase.execute(
                    param = PaymentConfigCollectionFetchingRequest(it.data.other)
                ) as Result.Success).data
                savePaymentConfigOtherSessionUseCase.execute(
                    PaymentConfigCollectionSessionSavingRequest(
                        otherConfig
                    )
                )
                // This is emitted only after all three saves have returned. True marks that the
                // sessions hold fetched data.
                flow {
                    emit(Result.Success(true))
                }
            }
            // Without a fetched status, the sessions are filled from default items
            is Result.Error,
            is Result.Failure -> {
                // Both branches write all three sessions, so readers of the stores find a
                // collection whichever way the fetch went.
                val nonTelcoConfig = (getPaymentConfigCollectionUseCase.execute(
                    param = PaymentConfigCollectionFetchingRequest(AppConfigPaymentStatusItemData())
                ) as Result.Success).data
                savePaymentConfigNonTelcoSessionUseCase.execute(
                    param = PaymentConfigCollectionSessionSavingRequest(nonTelcoConfig)
                )
                val telcoConfig = (getPaymentConfigCollectionUseCase.execute(
                    param = PaymentConfigCollectionFetchingRequest(
                        AppConfigPaymentStatusItemTelcoData()
                    )
                ) as Result.Success).data
                savePaymentConfigTelcoSessionUseCase.execute(
                    PaymentConfigCollectionSessionSavingRequest(
                        telcoConfig
                    )
                )
                val otherConfig = (getPaymentConfigCollectionUseCase.execute(
                    param = PaymentConfigCollectionFetchingRequest(
                        AppConfigPaymentStatusItemOtherData()
                    )
                ) as Result.Success).data
                savePaymentConfigOtherSessionUseCase.execute(
                    PaymentConfigCollectionSessionSavingRequest(
                        otherConfig
                    )
                )
                // False says that defaults were stored, not that saving failed. The repository's
                // Error or Failure value itself is not passed on to the collector.
                flow {
                    emit(Result.Success(false))
                }
            }
        }
    }.flowOn(dispatcher)

}
