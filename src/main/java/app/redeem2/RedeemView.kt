/*
 * Callbacks a view implements for loading state, loaded merchandise, a chosen expedition, and a
 * redeem request and confirmation; every payload is nullable, so implementers must handle null.
 */
package app.redeem2

import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemExpeditionSelectedModel
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest

interface RedeemView {
    fun showLoading()
    fun hideLoading()
    fun onMerchandiseLoaded(result: MerchandiseResponse?)
    fun onExpeditionSelected(redeemRequest: RedeemMerchandiseRequest?, model: RedeemExpeditionSelectedModel?)
    fun onRedeemRequested(redeemRequest: RedeemMerchandiseRequest?)
    fun onRedeemConfirmed(redeemRequest: RedeemMerchandiseRequest?)
}
