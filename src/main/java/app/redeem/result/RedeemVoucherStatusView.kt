/*
 * Callbacks the status presenter uses to report a settlement outcome; in the fragment, each one
 * ends polling.
 */
package app.redeem.result

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData

interface RedeemVoucherStatusView {
    fun showUnknownSettlementError()
    fun showStatus(statusData: RedeemVoucherStatusData)
    fun showMissingSettlementError()
    fun showFailedStatus(statusData: RedeemVoucherStatusData)
}
