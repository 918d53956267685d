/*
 * Submits a merchandise redeem request with the stored access token and reports the outcome to the
 * view. The loading indicator stays on from subscription until doFinally. The response is judged
 * first by HTTP code and body, then by the body's statusCode, where "00" with a value shows the
 * redeem result.
 */
package redeem

import app.auth3.RedeemMerchandiseRepository
import app.preference.Auth0Preference
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.response.redeem.convertToMerchandise
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest
import org.reactivestreams.Subscription
import retrofit2.Response

class RedeemMerchandisePresenter constructor(private val view: RedeemMerchandiseView?) : BasePresenter() {
  private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

  private val merchandiseRedeemRepository: RedeemMerchandiseRepository = AppApplication.getAppComponent().getRedeemMerchandiseRepository()

  fun redeemMerchandise(redeemMerchandiseReq: RedeemMerchandiseRequest) {
    val token = auth0Preference.accessToken
    applyDisposable(
        merchandiseRedeemRepository.redeemMerchandise(redeemMerchandiseReq, token).doOnSubscribe { this.onRedeemStart(it) }.doFinally { this.onRedeemFinally() }.subscribe({ onRedeemResponse(it) }, { onRedeemError(it) }))
  }

  /**
   * An error before any response only reports a network failure; loading is still turned off by
   * doFinally.
   */
  private fun onRedeemError(it: Throwable) {
    it.printStackTrace()
    view?.onNetworkFailure(it.message, false)
  }

  /**
   * A "00" with a null value reports an empty failure message, and any other statusCode reports
   * the server's statusMessage. A non-200 response or an empty body reports the message parsed
   * from the error body.
   */
  private fun onRedeemResponse(it: Response<*>) {
    val statusCode = it.code()
    if (statusCode == 200 && it.body() != null) {
      if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00" && (it.body() as BaseLoyaltyResponse<*>?)?.value != null) {
        view?.showRedeemResult((it.body() as BaseLoyaltyResponse<*>?)?.value.convertToMerchandise()!!)
      } else if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00") {
        view?.onFailure("")
      } else {
        view?.onFailure((it.body() as BaseLoyaltyResponse<*>?)?.statusMessage)
      }
    } else {
      view?.onFailure(getStatusMessageLoyalty(it.errorBody()?.charStream()).statusMessage)
    }
  }

  private fun onRedeemFinally() {
    view?.onLoading(false)
  }

  private fun onRedeemStart(it: Subscription?) {
    view?.onLoading(true)
  }

}
