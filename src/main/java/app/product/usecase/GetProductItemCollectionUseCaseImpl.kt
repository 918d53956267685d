/*
 * Adds the session token and the payment configurations for its product type to a product item
 * request, then returns the repository's item flow on the injected dispatcher. The request object
 * is changed in place. One of three payment configuration sources is picked by product type. A
 * failed lookup gives an empty list and does not stop the fetch.
 */
package app.product.usecase

import app.auth.state.PaymentConfigCachedListSpec
import app.auth.state.PaymentConfigListBuilderSpec
import app.auth.state.PaymentConfigLiveListSpec
import app.product.repository.ProductRepository
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemCollectionData
import id.co.obrolia.domain.model.request.product.item.ProductItemFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetProductItemCollectionUseCaseImpl @Inject constructor(
    private val repository: ProductRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getPaymentConfigNonTelcoSessionUseCase: PaymentConfigListBuilderSpec,
    private val getPaymentConfigTelcoSessionUseCase: PaymentConfigLiveListSpec,
    private val getPaymentConfigOtherSessionUseCase: PaymentConfigCachedListSpec,
    private val dispatcher: CoroutineDispatcher
) : ProductItemCollectionUseCase {

    override var job: Job? = null

    override fun execute(
        param: ProductItemFetchingRequest
    ): Flow<app.result.Result<ProductItemCollectionData>> {

        val authResult = getAuthenticationSessionTokenUseCase.build()

        // Unlike the collection use case, this makes no hasAccessToken check, so any successful
        // session result supplies its token as it stands.
        param.accessToken =
            if (authResult is app.result.Result.Success) authResult.data.accessToken else null

        val productType = ProductType.fromType(param.productType)

        // NON_TELCO and TELCO each have their own source, and every other product type falls
        // through to the third.
        when (productType) {

            ProductType.NON_TELCO -> {

                // The safe cast turns any non-success result into null, and the elvis then
                // supplies an empty list.
                param.paymentConfigs =
                    (getPaymentConfigNonTelcoSessionUseCase.build() as? app.result.Result.Success)?.data
                        ?: emptyList()
            }

            ProductType.TELCO -> {

                param.paymentConfigs =
                    (getPaymentConfigTelcoSessionUseCase.build() as? app.result.Result.Success)?.data
                        ?: emptyList()
            }

            else -> {

                param.paymentConfigs =
                    (getPaymentConfigOtherSessionUseCase.build() as? app.result.Result.Success)?.data
                        ?: emptyList()
            }
        }

        return repository.fetchProductItems(
            param = param
        ).flowOn(dispatcher)
    }

}
