package app.alvano.banner

import app.alvano.LimitedOfferBannerRepository
import app.product.usecase.ProductItemBulkCollectionUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class GetLimitedOfferNormalBannerUseCaseImpl @Inject constructor(
    private val limitedOfferRepository: LimitedOfferBannerRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getProductItemBulkCollectionUseCase: ProductItemBulkCollectionUseCase,
    private val dispatcher: CoroutineDispatcher,
) : LimitedOfferBannerFlowCollector {


  override var job: Job? = null

  override fun build(): Flow<Result<LimitedOfferBannerData>> {

    val authRequest = AuthorizationRequest().apply {
      val getAppAuthTokenBuilt = getAuthenticationSessionTokenUseCase.build()

      // A failed token fetch or a session without a token sends the request with a null
      // accessToken instead of aborting.
      accessToken = if(getAppAuthTokenBuilt is Result.Success && getAppAuthTokenBuilt.data.hasAccessToken()) {
        getAppAuthTokenBuilt.data.accessToken
      } else {
        null
      }
    }

    // flatMapLatest drops an unfinished product lookup whenever the repository emits a newer
    // banner result.
    return limitedOfferRepository.refreshBanners(authRequest)
      .flatMapLatest {
        when (it) {
          is Result.Failure -> flow { emit(it) }
          is Result.Error -> flow { emit(it) }
          is Result.Success -> {
            val data = it.data
            val bannerResult = it

            // With no offers, no product request is made.
            if(data.limitedOffers.isNotEmpty()) {
              // This catches only exceptions from building the request or calling execute, not
              // ones raised later while the flow is collected.
              try {
                val productItemBulkRequest = ProductItemBulkCollectionFetchingRequest(
                  data.limitedOffers.map { it.item }
                )

                val getProductResult = getProductItemBulkCollectionUseCase.execute(productItemBulkRequest)
                  .catch {
                    // On a product fetch exception, the banner's own items stand in as the result,
                    // so each id lookup below finds the same item.
                    emit(Result.Success(data.limitedOffers.map { it.item }))
                  }

                getProductResult.flatMapLatest {
                  when(it) {
                    is Result.Failure -> flow { emit(bannerResult) }
                    is Result.Error -> flow { emit(bannerResult) }
                    is Result.Success -> {
                      if(it.data.isNotEmpty()) {
                        flow {
                          // This replaces items in the repository's data object in place, then
                          // emits that same object.
                          data.limitedOffers.forEach { variation ->
                            variation.item = it.data.firstOrNull {
                              variation.item.id == it.id
                            } ?: variation.item
                          }

                          emit(Result.Success(data))
                        }
                      } else {
                        flow<Result<LimitedOfferBannerData>> {
                          emit(bannerResult)
                        }
                      }
                    }
                  }
                }
              } catch (e: Exception) {
                Timber.w(e)

                flow { emit(bannerResult) }
              }
            } else {
              flow<Result<LimitedOfferBannerData>> {
                emit(it)
              }
            }
          }
        }
      }.flowOn(dispatcher)
  }

  override fun cancel() {
    super.cancel()
  }

  override fun execute(
    scope: CoroutineScope,
    onLoading: ((Boolean) -> Unit)?,
    onSuccess: ((Result<LimitedOfferBannerData>) -> Unit)?,
    onMessage: ((String) -> Unit)?,
    onError: ((Throwable) -> Unit)?,
  ) {
    super.execute(
      scope = scope,
      onLoading = onLoading,
      onSuccess = onSuccess,
      onMessage = onMessage,
      onError = onError
    )
  }
}
