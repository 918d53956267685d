/*
 * Carries a VoucherData with optional game account and server fields; only voucherData can be
 * reassigned.
 */
package redeemvoucher2

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData

data class RedeemVoucherEvent(
    var voucherData: VoucherData,
    val gameId: String?,
    val zoneId: String?,
    val serverId: String?,
    val usernameGame: String?,
    val serverName: String?,
)
