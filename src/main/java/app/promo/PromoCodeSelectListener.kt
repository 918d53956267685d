/*
 * Single callback that reports a chosen promo code.
 */
package app.promo

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

interface PromoCodeSelectListener {
    fun onPromoCodeSelected(promoCode: PromoCodeResponse.PromoCode)
}
