package app.events

/**
 * The password of a registration was chosen: opens its OTP page.
 */
data class RegisterPasswordEvent(val email: String, val password: String, val authId: String)
