/*
 * A promo item variant that passes its own base fields to the parent, with havePromoDetail always
 * false and no promoId.
 */
package id.co.obrolia.domain.model.entity.product.item

open class ProductItemPromoForYouData(
        override val name: String,
        override val id: String,
        override val icon: String?,
        override val originalPrice: Double,
        override val discountPrice: Double
) : ProductItemPromoData(
        id = id,
        name = name,
        originalPrice = originalPrice,
        discountPrice = discountPrice,
        havePromoDetail = false,
        icon = icon
)
