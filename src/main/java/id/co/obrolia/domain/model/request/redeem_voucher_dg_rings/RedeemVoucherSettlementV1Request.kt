/*
 * Settlement variant that adds transactionId and inquiryId to the query map only; its params map
 * keeps just email and redeemToken.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

class RedeemVoucherSettlementV1Request(
    override var accessToken: String? = null,
    override val email: String,
    override val redeemToken: String,
    val transactionId: String,
    val inquiryId: String
) : RedeemVoucherSettlementRequest(accessToken, email, redeemToken) {

    override fun getSettlementQuery(): Map<String, Any> = super.getSettlementQuery().toMutableMap().apply {
        put("transactionId", transactionId)
        put("inquiryId", inquiryId)
    }
}
