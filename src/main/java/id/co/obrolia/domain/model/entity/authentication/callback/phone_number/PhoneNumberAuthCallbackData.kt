/*
 * Phone number authentication callback data, pairing the auth id with the list of input and output
 * callbacks for that step.
 */
package id.co.obrolia.domain.model.entity.authentication.callback.phone_number

import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackData
import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackIOData

class PhoneNumberAuthCallbackData(
    val authId: String,
    val callbacks: List<AuthenticationCallbackIOData>
) : AuthenticationCallbackData(authId)
