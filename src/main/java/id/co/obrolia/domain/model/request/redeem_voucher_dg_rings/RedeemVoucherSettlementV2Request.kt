/*
 * Settlement variant that adds transactionCode to the params map only, leaving the query map with
 * just email and redeemToken from the base.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

class RedeemVoucherSettlementV2Request(
    override var accessToken: String? = null,
    override val email: String,
    override val redeemToken: String,
    val transactionCode: String
) : RedeemVoucherSettlementRequest(accessToken, email, redeemToken) {

    override fun getSettlementParams(): Map<String, Any> = super.getSettlementParams().toMutableMap().apply {
        put("transactionCode", transactionCode)
    }
}
