/*
 * Maps a flash sale product response into a model that carries the status fields, an active date
 * range and a promotion card converted by PromotionCardListData's own mapper.
 */
package id.co.obrolia.model.flash_sale

import id.co.obrolia.data.remote.response.limited_offer.FlashSaleProductResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.promotion.PromotionCardListData

open class FlashSaleProductData : BaseDataModelV3(),
    FlashSaleProductDataMapper {
    var card: PromotionCardListData? = null
    var activeDateStart: String? = null
    var activeDateEnd: String? = null

    override fun mapFromResponse(
        response: FlashSaleProductResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): FlashSaleProductData? {
        // Returns null only when response, isLoading, errorMessage and throwable are all null. If
        // any one of them is set, an object comes back, possibly with null dates.
        response ?: isLoading ?: errorMessage ?: throwable ?: return null
        return FlashSaleProductData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = throwable

            this.activeDateStart = response?.activeDateStart
            this.activeDateEnd = response?.activeDateEnd
            // The nested card is mapped with an explicit null isLoading instead of the outer
            // value.
            this.card = PromotionCardListData().mapFromResponse(
                response = response?.card,
                isLoading = null
            )
        }
    }
}
