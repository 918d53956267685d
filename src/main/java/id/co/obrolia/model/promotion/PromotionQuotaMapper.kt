/*
 * Builds a new PromotionQuotaData from one limited offer quota entry plus the request's loading,
 * error and exception state.
 */
package id.co.obrolia.model.promotion

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface PromotionQuotaMapper: ResponseMapper<PromotionQuotaData?, AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer> {
    override fun mapFromResponse(
        offer: AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): PromotionQuotaData? {
        // Null only when all four arguments are null; for example, an exception with no offer
        // gives an object with isActive false and the other offer fields null.
        if (
            offer == null &&
            isLoading == null &&
            errorMessage == null &&
            exception == null
        ) {
            return null
        }

        return PromotionQuotaData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            this.promoStatus = offer?.promoStatus
            // A null offer gives false here, while availableQuota and itemId stay null.
            this.isActive = offer?.isActive ?: false
            this.statusMessage = offer?.statusMessage
            this.availableQuota = offer?.availableQuota
            this.itemId = offer?.itemId
        }
    }
}
