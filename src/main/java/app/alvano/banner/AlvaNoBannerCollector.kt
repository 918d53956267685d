package app.alvano.banner

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoBannerData

/**
 * Declares no members; it only binds UseCaseFlow to banner data.
 */
interface AlvaNoBannerCollector : UseCaseFlow<AlvaNoBannerData>
