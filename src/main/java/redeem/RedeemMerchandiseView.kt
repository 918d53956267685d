/*
 * Callback through which RedeemMerchandisePresenter passes a successful redeem result to the
 * screen.
 */
package redeem

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.redeem.RedeemMerchandiseResponse

interface RedeemMerchandiseView : BasePresenterViewApi<Any> {
  fun showRedeemResult(it: RedeemMerchandiseResponse)
}
