/*
 * Converts the limited offer quota entries into quota models, either one at a time or as a whole
 * list.
 */
package id.co.obrolia.model.flash_sale

import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse

interface FlashSaleProductQuotaDataMapper {
    fun fromOffer(offer: AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer?): FlashSaleProductQuotaData? {
        return offer?.let {
            FlashSaleProductQuotaData().apply {
                // Only a promoStatus equal to "1" counts as active; any other value, null
                // included, is inactive.
                this.isActive = it.promoStatus == "1"
                this.availableQuota = it.availableQuota ?: 0
                this.itemId = it.itemId.toString()
                this.message = it.statusMessage
            }
        }
    }

    fun fromOffers(list: List<AvailableQuotaLimitedOfferResponse.AvailableQuotaLimitedOffer>?)
            : List<FlashSaleProductQuotaData?>? {
        list ?: return null
        // Keeps list order and length. A throwaway instance per entry serves only to reach
        // fromOffer.
        return list.asSequence().map {
            FlashSaleProductQuotaData().fromOffer(it)
        }.toList()
    }
}
