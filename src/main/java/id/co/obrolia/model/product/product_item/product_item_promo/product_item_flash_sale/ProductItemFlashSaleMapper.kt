/*
 * Turns product responses into ProductItemFlashSale display models along two paths. General
 * product items are kept only when flagged as a flash-sale promo, while telco products are all
 * kept and also carry bid, payment methods and a quota flag. Both paths create a fresh model per
 * item and fill it field by field, parsing date strings through DateFormatter. The telco path
 * hands payment channels to a ProductPaymentMethodListMapper that lives as long as this mapper.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.mapper.Mapper
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethodListMapper

class ProductItemFlashSaleMapper: Mapper.DataMapper<ProductItemFlashSale, ProductItemResponse.ProductItem>,
    Mapper.DataListMapper<List<ProductItemFlashSale?>, List<ProductItemResponse.ProductItem>> {

    private val productPaymentMethodListMapper = ProductPaymentMethodListMapper()

    fun mapProductItem(source: ProductItemResponse.ProductItem?): ProductItemFlashSale? {
        if (source == null) return null
        return ProductItemFlashSale().apply {
            this.itemId = source.id
            this.name = source.name
            this.price = source.price.toString()
            this.image = source.image
            this.quota = source.quota
            this.available = source.available
            // Start and end dates are set only when the promotion and that date string are
            // present; otherwise the model keeps its own default.
            source.promotion?.let {
                it.startValid?.let { started ->
                    this.startDate = DateFormatter.parseDateTime(started)
                }
                it.endValid?.let { end ->
                    this.endDate = DateFormatter.parseDateTime(end)
                }
            }
            // A missing promotion yields false here and null for the promo id, title and
            // description.
            this.isHaveDetailPromo = source.promotion?.isHaveDetailPromo ?: false
            this.promoId = source.promotion?.id
            this.title = source.promotion?.title
            this.description = source.promotion?.description
        }
    }

    fun mapProductItemList(sourceList: List<ProductItemResponse.ProductItem>): List<ProductItemFlashSale?>? {
        // An empty input gives null, while a non-empty input with no flash-sale items gives an
        // empty list.
        if (sourceList.isEmpty()) return null
        return sourceList.asSequence()
            .filter {
                // Both conditions must hold, and promoType must match the exact lowercase text
                // "flashsale".
                it.isPromo && it.promoType == "flashsale"
            }
            .map {
                mapProductItem(it)
            }
            .toList()
    }

    fun mapTelcoList(list: List<ProductTelcoResponse.ProductTelco>?): List<ProductItemFlashSale>? {
        if (list.isNullOrEmpty()) return null
        return list.asSequence()
            .map {
                mapTelcoToFlashSale(it)
            }
            .toList()
    }

    private fun mapTelcoToFlashSale(source: ProductTelcoResponse.ProductTelco): ProductItemFlashSale {
        return ProductItemFlashSale().apply {
            this.itemId = source.id
            this.bid = source.bid
            this.name = source.name
            this.price = source.price
            this.image = source.image
            this.quota = source.quota.quota
            this.available = source.quota.availableQuota
            this.paymentMethod = productPaymentMethodListMapper.mapFromPaymentMethodList(source.paymentChannel)
            this.startDate = DateFormatter.parseDateTime(source.startDate)
            this.endDate = DateFormatter.parseDateTime(source.endDate)
            this.description = source.description
            // Derived from the remaining quota: 0 or less gives false, and 3 gives true.
            this.isQuotaAvailable = source.quota.availableQuota > 0
        }
    }

}
