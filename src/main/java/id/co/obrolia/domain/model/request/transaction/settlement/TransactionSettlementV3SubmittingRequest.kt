/*
 * A settlement request identified by a transaction code, which is added to the query map only. The
 * body map is the parent's, unchanged.
 */
package id.co.obrolia.domain.model.request.transaction.settlement

class TransactionSettlementV3SubmittingRequest(
    val transactionCode: String,
    override var accessToken: String? = null,
    override val version: Int = 3,
    override val phoneNumber: String? = null,
    override val email: String? = null,
    override val reqId: String? = null,
    override val otp: String? = null,
    override val isGifting: Boolean = false,
    override val phoneNumberGifting: String? = null
): TransactionSettlementSubmittingRequest(accessToken, version, phoneNumber, email, reqId, otp, isGifting, phoneNumberGifting) {

    override fun toQueryParams(): Map<String, Any> {
        var queryParams = super.toQueryParams().toMutableMap()

        queryParams["transactionCode"] = transactionCode

        return queryParams
    }

}
