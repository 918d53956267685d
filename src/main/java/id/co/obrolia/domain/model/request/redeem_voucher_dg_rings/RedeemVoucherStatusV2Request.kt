/*
 * Status request whose params map holds only the transaction code, built as a new map on each
 * read.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

class RedeemVoucherStatusV2Request(
    override var accessToken: String? = null,

    val transactionCode: String
) : RedeemVoucherStatusRequest(accessToken) {

    val statusParams: Map<String, Any>
        get() = hashMapOf("transactionCode" to transactionCode)
}
