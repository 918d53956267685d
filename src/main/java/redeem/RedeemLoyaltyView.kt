/*
 * Contract the loyalty redeem screen implements, so that RedeemLoyaltyPresenter can show or hide
 * the balance, a catalogue item, the expeditions, and the progress and refresh indicators.
 */
package redeem

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.data.remote.response.redeem.RedeemExpeditionResponse

interface RedeemLoyaltyView : BasePresenterViewApi<Any> {
  fun showPoints(points: Int?)

  fun hideContent()

  fun showMerchandise(merchandiseResponse: MerchandiseResponse)

  fun hideMerchandise()

  fun showExpeditions(expeditions: List<RedeemExpeditionResponse>)

  fun hideExpeditions()

  fun hideProgress()

  fun hideRefresh()
}
