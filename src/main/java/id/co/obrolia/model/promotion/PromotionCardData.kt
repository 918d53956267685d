/*
 * Holds one promotion card after mapping: its string fields plus nested product, promotion, item
 * and translation models. All of them are nullable and are filled by the inherited
 * mapFromResponse.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.product.product_item.ProductItemData

/**
 * Implementing the mapper lets any instance build a new card; the mapper fills a fresh object and
 * never changes the receiver.
 */
class PromotionCardData: PromotionCardDataMapper {
    var cardId: String? = null
    var mobileImage: String? = null
    var promotionId: String? = null
    var promoLabel: String? = null
    var promoType: String? = null

    private var viewType: Int = 100
    private var isTelco: Boolean = false

    var product: ProductData? = null
    var promotion: PromotionData? = null
    var item: ProductItemData? = null
    var translation: PromotionCardTranslationData? = null

    var promotionCode: String? = null
}
