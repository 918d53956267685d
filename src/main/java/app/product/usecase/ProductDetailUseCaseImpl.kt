/*
 * Loads a product's detail and enriches it before handing it on. The request is first stamped with
 * the session access token and the app language, then the repository result passes through two
 * flatMapLatest stages. The first stage swaps in refreshed flash-sale items. The second attaches
 * personalization when the user holds an access token. Failures from either enrichment step fall
 * back to the product as already built, so only a repository Failure or Error reaches callers as
 * non-success. The whole chain runs on the injected dispatcher.
 */
package app.product.usecase

import app.product.repository.ProductRepository
import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.personalization.ProductPersonalizationFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class ProductDetailUseCaseImpl @Inject constructor(
    private val repository: ProductRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val getProductItemBulkCollectionUseCase: ProductItemBulkCollectionUseCase,
    private val getProductPersonalizationUseCase: GetProductPersonalizationUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ProductDetailUseCase {
    /**
     * Starts null. It is read and written only by the inherited cancel and scope-based execute
     * defaults, not by the flow code here.
     */
    override var job: Job? = null

    override fun execute(param: ProductDetailFetchingRequest): Flow<Result<ProductDetailData>> {
        // The token and language are read once, when execute is called rather than when the flow
        // is collected. A non-Success token result leaves accessToken null.
        val authTokenResult = getAuthenticationSessionTokenUseCase.build()
        param.accessToken = (authTokenResult as? Result.Success)?.data?.accessToken
        val languageCodeResult = getAppLanguageDiscoverUseCase.build()
        // Any non-Success language result, or a null code, falls back to "en".
        param.language = (languageCodeResult as? Result.Success)?.data ?: "en"
        // With flatMapLatest, a new repository emission cancels any enrichment still running for
        // the previous one.
        return repository.fetchProductDetail(param)
            .flatMapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // The bulk lookup only runs when there are flash-sale items. Otherwise the
                        // product passes through untouched.
                        if (data.flashSaleItems.isNotEmpty()) {
                            // This try only covers exceptions thrown while building the bulk flow.
                            // Errors raised during collection go to the catch operator below.
                            try {
                                getProductItemBulkCollectionUseCase.execute(ProductItemBulkCollectionFetchingRequest(data.flashSaleItems))
                                    .catch {
                                        // If collection fails, the original items are emitted as a
                                        // Success. The merge below then writes the same list back,
                                        // so the product keeps its items.
                                        emit(Result.Success(data.flashSaleItems))
                                    }
                                    .flatMapLatest { colResult ->
                                        when (colResult) {
                                            is Result.Failure -> flow { emit(result) }
                                            is Result.Error -> flow { emit(result) }
                                            is Result.Success -> {
                                                flow {
                                                    // An empty bulk result keeps the existing list. For
                                                    // example, with 3 flash-sale items and an empty
                                                    // response, all 3 remain.
                                                    if (colResult.data.isNotEmpty()) {
                                                        // This mutates the repository's data object in place
                                                        // rather than building a copy.
                                                        data.flashSaleItems = colResult.data
                                                    }
                                                    emit(Result.Success(data))
                                                }
                                            }
                                        }
                                    }
                            } catch (ex: Exception) {
                                Timber.w(ex)
                                flow { emit(Result.Success(data)) }
                            }
                        } else {
                            flow { emit(Result.Success(data)) }
                        }
                    }

                    is Result.Failure -> flow { emit(result) }
                    is Result.Error -> flow { emit(result) }
                }
            }
            .flatMapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // The token is fetched again here, independent of the one written into the
                        // request at the start.
                        val authTokenResult = getAuthenticationSessionTokenUseCase.build()
                        if (authTokenResult is Result.Success<AuthenticationTokenData>) {
                            // Personalization is requested only for a Success token that reports
                            // an access token. In every other case the product is emitted as is.
                            if (authTokenResult.data.hasAccessToken()) {
                                val product = result.data
                                try {
                                    // Any Failure or Error from personalization, including a
                                    // caught collection exception wrapped as a Failure, re-emits
                                    // the unenriched product as Success.
                                    getProductPersonalizationUseCase.execute(ProductPersonalizationFetchRequest(productId = product.id))
                                        .catch { emit(Result.Failure(Exception(it))) }
                                        .flatMapLatest { personalization ->
                                            when (personalization) {
                                                is Result.Failure -> flow { emit(result) }
                                                is Result.Error -> flow { emit(result) }
                                                is Result.Success -> {
                                                    flow {
                                                        // This sets personalization on the same product
                                                        // instance that the first stage may already have
                                                        // changed.
                                                        product.personalization = personalization.data
                                                        emit(Result.Success(product))
                                                    }
                                                }
                                            }
                                        }
                                } catch (ex: Exception) {
                                    Timber.w(ex)
                                    // This is reached only if building the personalization flow
                                    // throws synchronously.
                                    flow { emit(Result.Success(product)) }
                                }
                            } else {
                                flow { emit(result) }
                            }
                        } else {
                            flow { emit(result) }
                        }
                    }

                    is Result.Failure -> flow { emit(result) }
                    is Result.Error -> flow { emit(result) }
                }
            }
            .flowOn(dispatcher)
    }

    /**
     * This delegates to the default cancel of ProductDetailUseCase.
     */
    override fun cancel() {
        super.cancel()
    }

    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        request: ProductDetailFetchingRequest,
        onSuccess: ((Result<ProductDetailData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ) {
        // This passes the callbacks and request unchanged to the interface's default scope-based
        // execute.
        super.execute(
            scope,
            onLoading,
            request,
            onSuccess,
            onMessage,
            onError
        )
    }
}
