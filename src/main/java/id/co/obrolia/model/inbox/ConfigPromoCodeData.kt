/*
 * Copies the promotion code, product slug and code id out of an inbox promo-code response into a
 * plain model.
 */
package id.co.obrolia.model.inbox

import id.co.obrolia.data.remote.response.inbox.InboxResponse

class ConfigPromoCodeData(
    var promotionCode: String? = null,
    var productSlug: String? = null,
    var promotionCodeId: Int? = null
): ConfigPromoCodeDataMapper {
    override fun mapFromResponse(
        data: InboxResponse.ConfigPromoCode?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ConfigPromoCodeData {
        // A null input still gives a non-null object with all three fields null.
        return ConfigPromoCodeData(
            promotionCode = data?.promotionCode,
            productSlug = data?.productSlug,
            promotionCodeId = data?.promotionCodeId
        )
    }
}
