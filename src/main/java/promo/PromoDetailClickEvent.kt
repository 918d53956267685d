/*
 * Bundles a nullable promo code with a boolean flag as one value.
 */
package promo

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

data class PromoDetailClickEvent(
    val promoCode: PromoCodeResponse.PromoCode?,
    val valueCode: Boolean,
)
