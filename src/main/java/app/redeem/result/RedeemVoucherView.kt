/*
 * The calls the redeem presenter makes: loading state, server messages, three input-error toasts,
 * and settlement success with its data.
 */
package app.redeem.result

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData

interface RedeemVoucherView {
    fun showErrorMessage(message: String?)
    fun showSettlementSuccess(redeemVoucherSettlementData: RedeemVoucherSettlementData)
    fun showGenericError()
    fun showEmptyFieldError()
    fun showLoading(loading: Boolean)
    fun showRetryError()
}
