package app.alvano.banner

import app.alvano.LimitedOfferBannerRepository
import app.product.usecase.ProductItemBulkCollectionUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

internal class GetLimitedOfferDeviceBannerUseCaseImpl @Inject constructor(
    private val limitedOfferRepository: LimitedOfferBannerRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getProductItemBulkCollectionUseCase: ProductItemBulkCollectionUseCase,
    private val dispatcher: CoroutineDispatcher
): LimitedOfferBannerCollector {

    override var job: Job? = null

    override fun build(): Flow<Result<LimitedOfferBannerData>> {
        val request = AuthorizationRequest()
        // The token is read once, when build() is called, not on each collection. A failed lookup
        // or a missing access token sends the request with a null accessToken.
        request.accessToken = when(val token = getAuthenticationSessionTokenUseCase.build()) {
            is Result.Success -> {
                if(token.data.hasAccessToken()) token.data.accessToken else null
            } else -> null
        }
        // flatMapLatest cancels an unfinished bulk item fetch whenever the repository emits a
        // newer banner result. flowOn moves the repository and bulk fetch onto the injected
        // dispatcher.
        return limitedOfferRepository.fetchBanners(request).flatMapLatest { result ->
            when(result) {
                is Result.Success -> {
                    // With no offers there is nothing to enrich, so the result passes through
                    // unchanged.
                    if(result.data.limitedOffers.isNotEmpty()) {
                        // This try only covers building the inner flow. Errors raised while it is
                        // collected go to catch below.
                        try {
                            getProductItemBulkCollectionUseCase.execute(
                                param = ProductItemBulkCollectionFetchingRequest(
                                    items = result.data.limitedOffers.map { item -> item.item }
                                )
                            ).catch {
                                // Fall back to the items the offers already carry
                                emit(Result.Success(result.data.limitedOffers.map { offer -> offer.item }))
                            }.flatMapLatest { wrapper ->
                                when (wrapper) {
                                    is Result.Success -> {
                                        // An empty bulk result keeps the offers' original items.
                                        if(wrapper.data.isNotEmpty()) {
                                            // This writes into the repository's own offer objects,
                                            // so the emitted data is that same instance with its
                                            // items swapped.
                                            flow {
                                                // Replace each offer's item with the fetched one of the same id, if any
                                                result.data.limitedOffers.forEach { offer ->
                                                    offer.item = wrapper.data.find { item -> item.id == offer.item.id } ?: offer.item
                                                }
                                                emit(Result.Success(result.data))
                                            }
                                        } else flow { emit(result) }
                                    }
                                    is Result.Error -> flow { emit(result) }
                                    is Result.Failure -> flow { emit(result) }
                                }
                            }
                        } catch (error: Exception) {
                            Timber.w(error)
                            flow {
                                emit(result)
                            }
                        }
                    } else flow { emit(result) }
                }
                is Result.Failure -> flow { emit(result) }
                is Result.Error -> flow { emit(result) }
            }
        }.flowOn(dispatcher)
    }
}
