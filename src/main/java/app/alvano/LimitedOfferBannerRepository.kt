package app.alvano

import app.result.Result
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow

/**
 * Both calls take the same authorization request and emit banner data wrapped in Result.
 */
interface LimitedOfferBannerRepository {
    fun fetchBanners(param: AuthorizationRequest): Flow<Result<LimitedOfferBannerData>>
    fun refreshBanners(param: AuthorizationRequest): Flow<Result<LimitedOfferBannerData>>
}
