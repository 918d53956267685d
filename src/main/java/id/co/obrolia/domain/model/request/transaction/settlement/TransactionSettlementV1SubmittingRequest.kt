/*
 * A settlement request for the inquiry-based flow. It adds inquiryId and, when present,
 * transactionId to the body map, while the query map stays the parent's.
 */
package id.co.obrolia.domain.model.request.transaction.settlement

class TransactionSettlementV1SubmittingRequest(
    val inquiryId: String,
    val transactionId: String? = null,
    override val version: Int,
    override var accessToken: String? = null,
    override val phoneNumber: String? = null,
    override val email: String? = null,
    override val reqId: String? = null,
    override val otp: String? = null,
    override val isGifting: Boolean = false,
    override val phoneNumberGifting: String? = null
): TransactionSettlementSubmittingRequest(accessToken, version, phoneNumber, email, reqId, otp, isGifting, phoneNumberGifting) {

    override fun toBodyParams(): Map<String, Any> {
        var bodyParams = super.toBodyParams().toMutableMap()

        // inquiryId is always written, and it overwrites nothing from the parent because the
        // parent's body never uses that key.
        bodyParams["inquiryId"] = inquiryId

        if (!transactionId.isNullOrEmpty()) {
            bodyParams["transactionId"] = transactionId
        }

        return bodyParams
    }

}
