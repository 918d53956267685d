/*
 * Validates a promotion code of a given PromotionCodeType by requesting its detail from the
 * product repository with the Auth0 access token. It then tells a nullable PromoCodeView whether
 * the code is valid. Loading is shown on subscribe, and the response is judged by HTTP success and
 * a body status code of 0.
 */
package app.promo2

import app.auth3.ProductRepository
import app.preference.Auth0Preference
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.constants.PromotionCodeType
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import retrofit2.Response
import org.reactivestreams.Subscription

class PromoCodePresenter(
	promoCodeView: PromoCodeView?
) : BasePresenter() {
	
	private val productDataSource: ProductRepository = AppApplication.getAppComponent().getProductRepository()
	private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
	private val view: PromoCodeView? = promoCodeView

	/**
	 * Asks for promotion content and eligible product items in one request; the third argument is
	 * passed as null.
	 */
	fun validatePromoCode(promotionCode: String, typeCode: PromotionCodeType) {
		applyDisposable(productDataSource.getPromotionCodeDetail(auth0Preference.accessToken,
			promotionCode, null, "detailContentPromotion,detailProductItemEligible", typeCode)
			.doOnSubscribe { onPromoValidationStarted(it) }
			.subscribe({ onPromoValidated(it) }, { onPromoValidationError(it) }))
	}

	private fun onPromoValidationStarted(disposable: Subscription) {
		view?.showPromoCodeLoading(true)
	}

	private fun onPromoValidated(response: Response<BaseResponse<PromoCodeResponse.PromoCode>>) {
		// Only the valid branch turns loading off before passing on the code's data. The other
		// branches show the body or error-body message, or an empty string.
		if (response.isSuccessful) {
			// a status code of 0 marks a valid promotion code
			if (response.body() != null &&
				response.body()?.status != null &&
				response.body()?.status!!.code == 0
			) {
				view?.showPromoCodeLoading(false)
				view?.onPromoCodeValid(response.body()?.data)
			} else {
				view?.showPromoCodeError(response.body()?.status?.message ?: "")
			}
		} else {
			view?.showPromoCodeError(getStatusMessage(
				response.errorBody()?.charStream()).status?.message ?: "")
		}
	}

	private fun onPromoValidationError(throwable: Throwable) {
		throwable.printStackTrace()
		view?.showPromoCodeError("")
	}
}
