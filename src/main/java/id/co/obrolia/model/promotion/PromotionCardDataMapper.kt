/*
 * Converts one card entry of a promotion card response into a new PromotionCardData. It copies the
 * entry's strings and hands each nested object to that model's own mapper.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.product.product_item.ProductItemData

interface PromotionCardDataMapper {
    fun mapFromResponse(data: PromotionCardResponse.Data?): PromotionCardData? {
        // A null entry yields null, so a list mapped through here can hold null elements.
        data ?: return null
        return PromotionCardData().apply {
            cardId = data.id
            mobileImage = data.mobileImage
            promotionId = data.promotionId
            promoLabel = data.promoLabel
            promoType = data.promoType
            product = ProductData().mapProduct(data.product)
            promotion = PromotionData().mapFromResponse(data.promotion)
            // A null translation becomes null here; what the product, promotion and item mappers
            // return for null input is stored as it comes.
            translation = PromotionCardTranslationData().mapFromResponse(data.translation)
            item = ProductItemData().mapProductItem(data.item)
            promotionCode = data.promotionCode
        }
    }
}
