/*
 * Contract that lets each versioned settlement response convert itself into the domain
 * RedeemVoucherSettlementData.
 */
package id.co.obrolia.data.model.redeem_voucher.settlement

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData

interface RedeemVoucherSettlementDTO {
    fun toSettlementData(): RedeemVoucherSettlementData
}
