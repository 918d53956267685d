/*
 * Extends the base item with a promo id and a promo-detail flag, both fixed at construction.
 */
package id.co.obrolia.domain.model.entity.product.item

open class ProductItemPromoData : ProductItemData {

    /**
     * The inherited writeToParcel is not overridden, so neither promoId nor havePromoDetail goes
     * into a parcel.
     */
    constructor(
            name: String,
            id: String,
            icon: String?,
            originalPrice: Double,
            discountPrice: Double,
            havePromoDetail: Boolean = false,
            promoId: String? = null
    ) : super(
            id = id,
            name = name,
            icon = icon,
            originalPrice = originalPrice,
            discountPrice = discountPrice
    ) {
        this.havePromoDetail = havePromoDetail
        this.promoId = promoId
    }

    var promoId: String? = null
        private set
    val havePromoDetail: Boolean
}
