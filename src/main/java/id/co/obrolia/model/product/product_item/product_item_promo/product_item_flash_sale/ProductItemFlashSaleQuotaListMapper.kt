/*
 * Builds a ProductItemFlashSaleQuotaList from a limited-offer quota response plus the request
 * status, mapping each offer entry with ProductItemFlashSaleQuotaMapper.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.mapper.ResponseMapper

open class ProductItemFlashSaleQuotaListMapper: ResponseMapper<ProductItemFlashSaleQuotaList, AvailableQuotaLimitedOfferResponse> {

    private val productItemFlashSaleQuotaMapper : ProductItemFlashSaleQuotaMapper = ProductItemFlashSaleQuotaMapper()

    override fun mapFromResponse(
        source: AvailableQuotaLimitedOfferResponse?,
        isLoading: Boolean?,
        message: String?,
        throwable: Throwable?
    ): ProductItemFlashSaleQuotaList {
        return ProductItemFlashSaleQuotaList().apply {
            // A null loading flag is treated as not loading.
            this.isLoading = isLoading ?: false
            this.errorMessage = message
            this.exception = throwable

            // This is null when the response or its data is null. An empty data list gives an
            // empty quota list, and three offers give three quotas in the same order.
            this.flashSaleQuotas = source?.data?.asSequence()
                ?.map {
                    productItemFlashSaleQuotaMapper.mapOffer(it)
                }
                ?.toList()
        }
    }
}
