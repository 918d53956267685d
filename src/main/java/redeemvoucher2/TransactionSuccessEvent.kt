package redeemvoucher2

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData

/**
 * The final status of a voucher redeem (paid or failed), posted on the EventBus for the redeem screen.
 */
class TransactionSuccessEvent(private val status: RedeemVoucherStatusData) {
    fun getStatus(): RedeemVoucherStatusData = status
}
