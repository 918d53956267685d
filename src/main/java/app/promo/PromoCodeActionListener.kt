/*
 * Callbacks for opening a promo code's detail or applying that code.
 */
package app.promo

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

interface PromoCodeActionListener {
    fun onPromoCodeDetail(promoCode: PromoCodeResponse.PromoCode)
    fun onPromoCodeApplied(promoCode: PromoCodeResponse.PromoCode)
}
