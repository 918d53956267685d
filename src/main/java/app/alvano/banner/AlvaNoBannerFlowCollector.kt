package app.alvano.banner

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoBannerData

/**
 * Same shape as AlvaNoBannerCollector: UseCaseFlow of banner data, no members.
 */
interface AlvaNoBannerFlowCollector : UseCaseFlow<AlvaNoBannerData>
