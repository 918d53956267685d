/*
 * Builds the phone OTP login body with phoneNumber; it is open so resends can extend it.
 */
package id.co.obrolia.domain.model.request.authentication.otp.phone_number

open class LoginPhoneNumberOtpSendingRequest(
    open val phoneNumber: String
) {

    open fun buildBody(): Map<String, Any> = hashMapOf(
        "phoneNumber" to phoneNumber
    )

}
