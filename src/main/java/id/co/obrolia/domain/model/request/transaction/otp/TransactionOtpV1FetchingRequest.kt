/*
 * Extends the OTP fetch by adding inquiryId to the body map only. The query parameters stay those
 * of the parent, which is just the phone number.
 */
package id.co.obrolia.domain.model.request.transaction.otp

class TransactionOtpV1FetchingRequest(
    override var accessToken: String?,
    override val phoneNumber: String,
    val inquiryId: String
) : TransactionOtpFetchingRequest(accessToken, phoneNumber) {

    override fun toBodyParams(): Map<String, Any> {
        var bodyParams = super.toBodyParams().toMutableMap()

        bodyParams["inquiryId"] = inquiryId

        return bodyParams
    }

}
