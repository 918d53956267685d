package events

/**
 * The email of a login was entered: opens its password page.
 */
data class LoginEmailInputDoneEvent(val email: String)
