/*
 * Immutable holder pairing an email with a token; data-class equality compares both.
 */
package app.events

data class GotoForgotPasswordPageEvent(
    val email: String,
    val token: String
)
