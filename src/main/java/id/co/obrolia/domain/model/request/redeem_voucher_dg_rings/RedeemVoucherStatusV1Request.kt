/*
 * Status request carrying a transaction id; its headers come unchanged from the base.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

class RedeemVoucherStatusV1Request(
    override var accessToken: String? = null,

    val transactionId: String
) : RedeemVoucherStatusRequest(accessToken)
