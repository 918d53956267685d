/*
 * Wraps the quota list response. mapFromResponse always returns a new instance with the status
 * fields set, and each entry of the response's data is converted by
 * FlashSaleProductQuotaData.fromOffers.
 */
package id.co.obrolia.model.flash_sale

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.BaseDataModelV3

open class FlashSaleProductQuotaListData : BaseDataModelV3(),
        FlashSaleProductQuotaListDataMapper {
    var flashSaleQuotas: List<FlashSaleProductQuotaData?>? = null

    override fun mapFromResponse(
        response: AvailableQuotaLimitedOfferResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): FlashSaleProductQuotaListData {
        return FlashSaleProductQuotaListData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = throwable

            // A null response or null data leaves flashSaleQuotas null, not empty.
            this.flashSaleQuotas = FlashSaleProductQuotaData().fromOffers(response?.data)
        }
    }
}
