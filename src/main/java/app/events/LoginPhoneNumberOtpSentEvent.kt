/*
 * Immutable holder for a phone number, an auth ID and a list of authentication callback data.
 */
package app.events

import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackIOData

data class LoginPhoneNumberOtpSentEvent(
    val phoneNumber: String,
    val authID: String,
    val callbackList: List<AuthenticationCallbackIOData>
)
