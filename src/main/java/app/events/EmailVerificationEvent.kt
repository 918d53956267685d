package app.events

/**
 * The email of a registration was verified: opens its create-password page.
 */
data class EmailVerificationEvent(val email: String)
