/*
 * Converts one limited-offer quota entry into a ProductItemFlashSaleQuota. isActive is true only
 * when promoStatus equals the text "1", and itemId is turned into text by a string template.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.mapper.Mapper

class ProductItemFlashSaleQuotaMapper: Mapper.DataMapper<ProductItemFlashSaleQuota, AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer> {
    fun mapOffer(source: AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer): ProductItemFlashSaleQuota {
        return ProductItemFlashSaleQuota(source.promoStatus == "1", source.availableQuota, "${source.itemId}")
    }
}
