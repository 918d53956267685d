/*
 * Declares the contract for a type that converts itself into RedeemVoucherStatusData.
 */
package id.co.obrolia.data.model.redeem_voucher.status

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData

interface RedeemVoucherStatusDTO {
    fun getStatusData(): RedeemVoucherStatusData
}
