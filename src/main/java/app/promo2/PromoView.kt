/*
 * Receives a promo code result or an error message, and either argument may be null.
 */
package app.promo2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

interface PromoView : BasePresenterViewApi<Any> {
    fun showPromoCode(promoCode: PromoCodeResponse.PromoCode?)

    fun showPromoError(message: String?)
}
