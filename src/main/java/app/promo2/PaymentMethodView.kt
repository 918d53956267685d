/*
 * Callbacks a screen implements so ProductPaymentPresenter can drive its payment method list,
 * loading and error states, and the promo code list, which may be null.
 */
package app.promo2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethod

interface PaymentMethodView : BasePresenterViewApi<Any> {
	fun showPaymentMethods(title: String, list: List<ProductPaymentMethod>)

	fun showPaymentMethodLoading(isShow: Boolean)

	fun showPaymentMethodError(message: String)

	fun showPromoCodes(promoCodes: List<PromoCodeResponse.PromoCode>?)

	fun onPromoCodesRequestFinished()

	fun hidePromoCodes()
}
