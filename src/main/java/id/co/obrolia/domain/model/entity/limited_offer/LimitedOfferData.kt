package id.co.obrolia.domain.model.entity.limited_offer

import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.helper.view.DateFormatter.parseDateTime

data class LimitedOfferData(
    val title: String,
    val product: ProductData,
    var item: ProductItemPromoFlashSaleData,
    val bannerImage: String?,
    var type: LimitedOfferType
) {
    /**
     * Parsed again on every read. Throws NullPointerException when parseDateTime returns null.
     */
    val startTime: Long
        get() = parseDateTime(item.startDate)!!.time

    val endTime: Long
        get() = parseDateTime(item.endDate)!!.time
}
