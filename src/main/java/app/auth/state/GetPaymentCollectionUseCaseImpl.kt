/*
 * Produces a flow of payment options for a request. It first picks stored payment configs by
 * product type, and returns a single empty success if there are none. Otherwise it puts the
 * session access token and those configs onto the request, which changes the caller's request
 * object. It then streams the repository's results and narrows each success to the requested
 * payment codes.
 */
package app.auth.state

import authentication.usecase.AuthenticationTokenFetcher
import app.result.Result
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.payment.repository.PaymentRepository

class GetPaymentCollectionUseCaseImpl @Inject constructor(
    private val repository: PaymentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getPaymentConfigNonTelcoSessionUseCase: PaymentConfigListBuilderSpec,
    private val getPaymentConfigTelcoSessionUseCase: PaymentConfigLiveListSpec,
    private val getPaymentConfigOtherSessionUseCase: PaymentConfigCachedListSpec,
    private val dispatcher: CoroutineDispatcher,
) : PaymentCollectionUseCase {
    override var job: Job? = null

    @ExperimentalCoroutinesApi
    override fun execute(
        param: PaymentCollectionFetchingRequest,
    ): Flow<Result<List<PaymentData>>> {
        // DG_DIAMOND and NON_TELCO share one config source, TELCO has its own, and every other
        // product type falls to the third. A non-success result from any source counts as having
        // no configs.
        val configs = when (param.productType) {
            ProductType.DG_DIAMOND,
            ProductType.NON_TELCO -> {
                val result = getPaymentConfigNonTelcoSessionUseCase.build()
                if (result is Result.Success) result.data else emptyList()
            }
            ProductType.TELCO -> {
                val result = getPaymentConfigTelcoSessionUseCase.build()
                if (result is Result.Success) result.data else emptyList()
            }
            else -> {
                val result = getPaymentConfigOtherSessionUseCase.build()
                if (result is Result.Success) result.data else emptyList()
            }
        }

        // Without stored payment configs there is nothing to fetch.
        if (configs.isEmpty()) {
            return flow {
                emit(Result.Success(emptyList()))
            }
        }

        // If the token lookup fails or throws, the token is left null and the fetch still goes
        // ahead without it.
        val token = try {
            val result = getAuthenticationSessionTokenUseCase.build()
            if (result is Result.Success) {
                result.data.accessToken
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        // These assignments must come before fetchPayments, because the repository reads them from
        // this same request object.
        param.accessToken = token
        param.configs = configs

        return repository
            .fetchPayments(param)
            .flatMapLatest { result ->
                when (result) {
                    is Result.Failure -> flow {
                        emit(result)
                    }
                    is Result.Error -> flow {
                        emit(result)
                    }
                    is Result.Success -> {
                        // An empty paymentIds list means no filtering. Example: ids ["A","C"]
                        // against data with codes A, B, C keeps A and C, in data order.
                        if (param.paymentIds.isEmpty()) {
                            flow {
                                emit(result)
                            }
                        } else {
                            val filteredData = result.data.filter { param.paymentIds.contains(it.code) }
                            flow {
                                emit(Result.Success(filteredData))
                            }
                        }
                    }
                }
            }
            .flowOn(dispatcher)
    }
}
