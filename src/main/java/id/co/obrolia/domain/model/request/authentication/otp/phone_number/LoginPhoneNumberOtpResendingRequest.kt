/*
 * Builds the OTP resend body: the parent's phoneNumber entry plus authId.
 */
package id.co.obrolia.domain.model.request.authentication.otp.phone_number

class LoginPhoneNumberOtpResendingRequest(
    override val phoneNumber: String,
    val authId: String
): LoginPhoneNumberOtpSendingRequest(phoneNumber) {

    override fun buildBody(): Map<String, Any> {
        // The parent's Map is copied so authId can be added.
        val body = super.buildBody().toMutableMap()
        body["authId"] = authId
        return body
    }

}
