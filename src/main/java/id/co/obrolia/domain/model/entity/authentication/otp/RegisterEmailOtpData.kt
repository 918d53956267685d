/*
 * Holds the token returned for the email OTP registration step.
 */
package id.co.obrolia.domain.model.entity.authentication.otp

class RegisterEmailOtpData(
        val token: String
)
