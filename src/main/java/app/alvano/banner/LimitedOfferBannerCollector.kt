package app.alvano.banner

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData

/**
 * Declares no members; it only binds UseCaseFlow to banner data.
 */
interface LimitedOfferBannerCollector : UseCaseFlow<LimitedOfferBannerData>
