package redeemvoucher2

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData

/**
 * A voucher redeem's settlement, posted on the EventBus so the redeem screen moves to its status step.
 */
class TransactionSettlementEvent(private val settlement: RedeemVoucherSettlementData) {
    fun getSettlement(): RedeemVoucherSettlementData = settlement
}
