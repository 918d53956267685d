/*
 * Builds the email OTP registration body from an email and password, plus a fixed profile map with
 * a preset title.
 */
package id.co.obrolia.domain.model.request.authentication.otp.email

import id.co.obrolia.base.BaseConfig

class RegisterEmailOtpSendingRequest(
    val email: String,
    val password: String,
) {

    /**
     * Names are sent as empty strings, not left out.
     */
    fun buildProfile(): Map<String, Any> = hashMapOf(
        "givenName" to "",
        "sn" to "",
        "title" to "Mr.",
        "displayName" to ""
    )

    fun buildBody(): Map<String, Any> = hashMapOf(
        "email" to email,
        "password" to password,
        "validationMethod" to "otp",
        "Content-Type" to "application/json",
        "am-clientid" to BaseConfig.authV2ClientId()
    )
}
