package app.alvano.banner

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData

/**
 * Same shape as LimitedOfferBannerCollector: UseCaseFlow of banner data, no members.
 */
interface LimitedOfferBannerFlowCollector : UseCaseFlow<LimitedOfferBannerData>
