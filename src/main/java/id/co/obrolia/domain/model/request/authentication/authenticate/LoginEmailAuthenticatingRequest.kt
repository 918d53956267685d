/*
 * Email login request that sends the email, password and device id as headers on top of the base
 * headers, while the body stays empty.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

class LoginEmailAuthenticatingRequest(
    override val loginMedia: String,

    val deviceId: String,
    val email: String,
    val password: String
) : LoginAuthenticatingRequest(loginMedia = loginMedia) {

    override val body: Map<String, Any>
        get() {
            // Returns a new empty map instead of extending super.body, so this request sends no
            // body fields.
            val body = mutableMapOf<String, Any>()
            return body
        }

    override val headers: Map<String, Any>
        get() {
            // Starting from the base headers keeps the client id and content type.
            val headers = super.headers.toMutableMap()
            headers["AM-MAIL"] = email
            headers["AM-PASSWORD"] = password
            headers["DeviceID"] = deviceId
            return headers
        }
}
