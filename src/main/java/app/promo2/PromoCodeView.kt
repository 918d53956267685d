/*
 * Callbacks PromoCodePresenter uses to show validation loading, a valid promotion code, or an
 * error message.
 */
package app.promo2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

interface PromoCodeView : BasePresenterViewApi<Any> {
	fun showPromoCodeLoading(isLoading: Boolean)

	fun onPromoCodeValid(promoCode: PromoCodeResponse.PromoCode?)

	fun showPromoCodeError(message: String)
}
