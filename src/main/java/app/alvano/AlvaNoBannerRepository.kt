package app.alvano

import app.result.Result
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoBannerData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow

/**
 * Both calls take the same authorization request and emit banner data wrapped in Result.
 */
interface AlvaNoBannerRepository {
    fun fetchBanners(param: AuthorizationRequest): Flow<Result<AlvaNoBannerData>>
    fun refreshBanners(param: AuthorizationRequest): Flow<Result<AlvaNoBannerData>>
}
