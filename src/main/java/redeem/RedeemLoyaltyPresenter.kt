/*
 * Drives the loyalty redeem screen by fetching three things independently with the stored access
 * token: the point balance, a catalogue item by code, and the list of expeditions. Each load
 * method subscribes to a repository stream, turns the view's loading indicator on at subscription
 * and off in doFinally, and routes the retrofit Response or Throwable to a private handler.
 * Handlers check the HTTP code first, then the body's statusCode, where "00" means success. They
 * then push either data or a fallback plus a failure message to the nullable view. Each
 * subscription is handed to applyDisposable from BasePresenter.
 */
package redeem

import app.auth3.LoyaltyCatalogueRepository
import app.auth3.LoyaltyPointRepository
import app.auth3.ProductRepository
import app.auth3.RedeemExpeditionRepository
import app.preference.AppPreference
import app.preference.Auth0Preference
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.response.redeem.convertToExpeditionList
import id.co.obrolia.data.remote.response.redeem.toMerchandise
import org.reactivestreams.Subscription
import retrofit2.Response

class RedeemLoyaltyPresenter constructor(private val view: RedeemLoyaltyView?) : BasePresenter() {

  private val loyaltyService: AppPreference = AppApplication.getAppComponent().getAppPreference()

  private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

  private val loyaltyRepository: ProductRepository = AppApplication.getAppComponent().getProductRepository()

  private val pointsRepository: LoyaltyPointRepository = AppApplication.getAppComponent().getLoyaltyPointRepository()

  private val merchandiseRepository: LoyaltyCatalogueRepository = AppApplication.getAppComponent().getLoyaltyCatalogueRepository()

  private val expeditionRepository: RedeemExpeditionRepository = AppApplication.getAppComponent().getRedeemExpeditionRepository()

  /**
   * The loading indicator is switched on before the request and off after it succeeds, fails or is
   * cancelled, because doFinally runs in all three cases.
   */
  fun loadPoints() {
    val token = auth0Preference.accessToken
    applyDisposable(
        pointsRepository.getBalance(token).doOnSubscribe { this.onPointsStart(it) }.doFinally { this.onPointsFinally() }.subscribe({ onPointsResponse(it) }, { onPointsError(it) }))
  }

  private fun onPointsStart(it: Subscription?) {
    view?.onLoading(true)
  }

  /**
   * Every branch ends with the same four hide calls, so progress, refresh and content are reset
   * whatever the outcome; only the shown points and the failure message differ.
   */
  private fun onPointsResponse(it: Response<*>) {
    val statusCode = it.code()
    if (statusCode == 200 && it.body() != null) {
      // The balance is accepted only as a Double or an Int. Any other type, such as a Long or a
      // string, falls to the final else, which shows 0 with the server's statusMessage.
      if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00" && (it.body() as BaseLoyaltyResponse<*>?)?.value != null && ((it.body() as BaseLoyaltyResponse<*>?)?.value is Double || (it.body() as BaseLoyaltyResponse<*>?)?.value is Int)) {
        // Number.toInt truncates, so a value of 123.7 is shown as 123.
        view?.showPoints(((it.body() as BaseLoyaltyResponse<*>?)?.value as Number?)?.toInt() ?: 0)
        view?.hideProgress()
        view?.hideRefresh()
        view?.hideContent()
      } else if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00" && (it.body() as BaseLoyaltyResponse<*>?)?.value == null) {
        view?.showPoints(0)
        view?.hideProgress()
        view?.hideRefresh()
        view?.hideContent()
        view?.onFailure("")
      } else if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "50" && ((it.body() as BaseLoyaltyResponse<*>?)?.value as? Number)?.toInt() == 0) {
        // "50" with a zero balance is shown without a failure message
        view?.showPoints(0)
        view?.hideProgress()
        view?.hideRefresh()
        view?.hideContent()
      } else {
        // Covers every other case, for example "50" with a balance of 5, or "00" with a
        // non-numeric value: 0 is shown and statusMessage is reported.
        view?.showPoints(0)
        view?.hideProgress()
        view?.hideRefresh()
        view?.hideContent()
        view?.onFailure((it.body() as BaseLoyaltyResponse<*>?)?.statusMessage)
      }
    } else {
      // For a non-200 response or a 200 without a body, a failure is reported only when an error
      // body exists, using the message parsed by getStatusMessageLoyalty; the reset below runs
      // either way.
      if (it.errorBody() != null) {
        view?.onFailure(getStatusMessageLoyalty(it.errorBody()?.charStream()).statusMessage)
      }
      view?.showPoints(0)
      view?.hideProgress()
      view?.hideRefresh()
      view?.hideContent()
    }
  }

  /**
   * Errors raised before any response report a network failure with false as the second argument,
   * while the merchandise and expedition handlers pass true.
   */
  private fun onPointsError(it: Throwable) {
    it.printStackTrace()
    view?.onNetworkFailure(it.message, false)
    view?.showPoints(0)
    view?.hideProgress()
    view?.hideRefresh()
    view?.hideContent()
  }

  private fun onPointsFinally() {
    view?.onLoading(false)
  }

  fun loadMerchandise(code: String?) {
    val token = auth0Preference.accessToken
    applyDisposable(
        merchandiseRepository.getCatalogueByCode(token, code).doOnSubscribe { this.onMerchandiseStart(it) }.doFinally { this.onMerchandiseFinally() }.subscribe({ onMerchandiseResponse(it) }, { onMerchandiseError(it) }))
  }

  private fun onMerchandiseStart(it: Subscription?) {
    view?.onLoading(true)
  }

  /**
   * Unlike the points handler, every unsuccessful path here also calls hideMerchandise and resets
   * the shown balance to 0.
   */
  private fun onMerchandiseResponse(it: Response<*>) {
    val statusCode = it.code()
    if (statusCode == 200) {
      if (it.body() != null) {
        // A Boolean value counts as no data, so a "00" with the value false goes to the next
        // branch and reports an empty failure message.
        if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00" && (it.body() as BaseLoyaltyResponse<*>?)?.value != null && (it.body() as BaseLoyaltyResponse<*>?)?.value !is Boolean) {
          view?.showMerchandise((it.body() as BaseLoyaltyResponse<*>?)?.value.toMerchandise())
          view?.hideProgress()
          view?.hideRefresh()
          view?.hideContent()
        } else if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00") {
          view?.hideMerchandise()
          view?.onFailure("")
          view?.showPoints(0)
          view?.hideProgress()
          view?.hideRefresh()
          view?.hideContent()
        } else {
          view?.hideMerchandise()
          view?.onFailure((it.body() as BaseLoyaltyResponse<*>?)?.statusMessage)
          view?.showPoints(0)
          view?.hideProgress()
          view?.hideRefresh()
          view?.hideContent()
        }
      } else {
        view?.hideMerchandise()
        view?.onFailure("")
        view?.showPoints(0)
        view?.hideProgress()
        view?.hideRefresh()
        view?.hideContent()
      }
    } else {
      view?.hideMerchandise()
      // A non-200 response reports the message parsed from the error body through
      // getStatusMessageLoyalty.
      view?.onFailure(getStatusMessageLoyalty(it.errorBody()?.charStream()).statusMessage)
      view?.showPoints(0)
      view?.hideProgress()
      view?.hideRefresh()
      view?.hideContent()
    }
  }

  private fun onMerchandiseError(it: Throwable) {
    it.printStackTrace()
    view?.onNetworkFailure(it.message, true)
    view?.showPoints(0)
    view?.hideProgress()
    view?.hideRefresh()
    view?.hideContent()
  }

  private fun onMerchandiseFinally() {
    view?.onLoading(false)
  }

  fun loadExpeditions() {
    val deviceId = auth0Preference.accessToken
    applyDisposable(
        expeditionRepository.getExpeditions(deviceId)
            .doOnSubscribe({ this.onExpeditionsStart(it) })
            .doFinally({ this.onExpeditionsFinally() })
            .subscribe({ onExpeditionsResponse(it) }, { onExpeditionsError(it) }))
  }

  private fun onExpeditionsStart(it: Subscription?) {
    view?.onLoading(true)
  }

  /**
   * This handler touches only the expedition area and failure messages; unlike the other handlers,
   * it never resets points, progress or refresh.
   */
  private fun onExpeditionsResponse(it: Response<*>) {
    val statusCode = it.code()
    if (statusCode == 200) {
      if (it.body() != null) {
        if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00" && (it.body() as BaseLoyaltyResponse<*>?)?.value != null && (it.body() as BaseLoyaltyResponse<*>?)?.value !is Boolean) {
          // The value is converted to a list: a non-empty list is shown, and an empty list hides
          // the expedition area.
          val loyaltyRedeemExpeditionResp = (it.body() as BaseLoyaltyResponse<*>?)?.value.convertToExpeditionList()
          if (loyaltyRedeemExpeditionResp?.isNotEmpty()!!) {
            view?.showExpeditions((it.body() as BaseLoyaltyResponse<*>?)?.value.convertToExpeditionList()!!)
          } else {
            view?.hideExpeditions()
          }
        } else if ((it.body() as BaseLoyaltyResponse<*>?)?.statusCode == "00") {
          view?.hideExpeditions()
          view?.onFailure("")
        } else {
          view?.hideExpeditions()
          view?.onFailure((it.body() as BaseLoyaltyResponse<*>?)?.statusMessage)
        }
      }
    } else {
      view?.hideExpeditions()
      view?.onFailure(getStatusMessageLoyalty(it.errorBody()?.charStream()).statusMessage)
    }
  }

  /**
   * A network error only reports the failure, so the expedition area keeps what it showed before;
   * doFinally still turns loading off.
   */
  private fun onExpeditionsError(it: Throwable) {
    it.printStackTrace()
    view?.onNetworkFailure(it.message, true)
  }

  private fun onExpeditionsFinally() {
    view?.onLoading(false)
  }
}
