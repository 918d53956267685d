/*
 * Extends the OTP fetch with a transaction code in the query map. The body map is inherited
 * unchanged.
 */
package id.co.obrolia.domain.model.request.transaction.otp

class TransactionOtpV2FetchingRequest(
    override var accessToken: String? = null,
    override val phoneNumber: String,
    val transactionCode: String,
    val email: String? = null
): TransactionOtpFetchingRequest(accessToken, phoneNumber) {

    override fun toQueryParams(): Map<String, Any> {
        var queryParams = super.toQueryParams().toMutableMap()

        queryParams["transactionCode"] = transactionCode
        // An email that is null or empty adds no key, so the query then holds only phoneNumber and
        // transactionCode.
        if (!email.isNullOrEmpty()) {
            queryParams["email"] = email
        }

        return queryParams
    }

}
