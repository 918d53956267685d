/*
 * Looks up a promotion code through the product repository and reports the outcome to an optional
 * PromoView. applyPromoCode reads the Auth0 access token and starts the request. It turns the
 * view's loading flag on at subscription and off in doFinally, then hands the result to
 * onPromoResponse or the failure to onPromoError. The subscription is registered through
 * BasePresenter's applyDisposable. A null view makes every callback a no-op.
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

class PromoCodePresenter2(private val view: PromoView?) : BasePresenter() {

    private val productDataSource: ProductRepository = AppApplication.getAppComponent().getProductRepository()
    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    /**
     * For HTTP 200, a status code of 0 shows the data, or an empty error if data is null, and any
     * other status code shows the server's status message. Every other HTTP code shows the message
     * taken from the error body.
     */
    private fun onPromoResponse(response: Response<*>) {
        val httpStatusCode = response.code()
        when (httpStatusCode) {
            200 -> {
                if ((response.body() as BaseResponse<PromoCodeResponse.PromoCode>?)?.status?.code == 0) {
                    view?.let {
                        if ((response.body() as BaseResponse<PromoCodeResponse.PromoCode>?)?.data != null) {
                            it.showPromoCode((response.body() as BaseResponse<PromoCodeResponse.PromoCode>?)?.data)
                        } else {
                            it.showPromoError("")
                        }
                    }
                } else {
                    view?.showPromoError((response.body() as BaseResponse<PromoCodeResponse.PromoCode>?)?.status?.message)
                }
            }
            else -> {
                // getStatusMessage is given the error body's character stream, and a null message
                // becomes an empty string.
                view?.showPromoError(getStatusMessage(response.errorBody()?.charStream()).status.message ?: "")
            }
        }
    }

    /**
     * Any thrown error is printed and shown as an empty message.
     */
    private fun onPromoError(error: Throwable) {
        error.printStackTrace()
        view?.showPromoError("")
    }

    fun applyPromoCode(promotionCode: String, typeCode: PromotionCodeType) {
        val accessToken = auth0Preference.accessToken
        applyDisposable(productDataSource.getPromotionCodeDetail(
                accessToken,
                promotionCode,
                null,
                "detailContentPromotion,detailProductItemEligible",
                typeCode)
                .doOnSubscribe { showLoading(it) }
                .doFinally { hideLoading() }
                .subscribe({ onPromoResponse(it) }, { onPromoError(it) })
        )
    }

    /**
     * The Subscription argument is not read; only the view's loading flag changes.
     */
    private fun showLoading(it: Subscription) {
        view?.onLoading(true)
    }

    private fun hideLoading() {
        view?.onLoading(false)
    }
}
