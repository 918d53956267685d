/*
 * Phone number login request built on the authId request. The body gains the callback list and
 * phone number after authId. The phone number is also sent as the DG-IDENTITY header, next to the
 * base client id and content type.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackIOData

class LoginPhoneNumberAuthenticatingRequest(
    override val authId: String,
    override val loginMedia: String,

    val phoneNumber: String,
    val callbacks: List<AuthenticationCallbackIOData>
) : LoginRegisterAuthenticatingRequest(authId, loginMedia) {

    override val body: Map<String, Any>
        get() {
            val body = super.body.toMutableMap()
            // The list is stored in the map as it is, without being converted.
            body["callbacks"] = callbacks
            body["phoneNumber"] = phoneNumber

            return body
        }

    override val headers: Map<String, Any>
        get() {
            // Extending super.headers keeps AM-CLIENTID and Content-Type alongside DG-IDENTITY.
            val headers = super.headers.toMutableMap()
            headers["DG-IDENTITY"] = phoneNumber
            return headers
        }
}
