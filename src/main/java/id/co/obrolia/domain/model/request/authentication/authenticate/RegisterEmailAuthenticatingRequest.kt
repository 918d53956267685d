/*
 * Builds headers for an email registration step, sending the token and code as plain headers with
 * a JSON content type, outside the login request hierarchy.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

class RegisterEmailAuthenticatingRequest(
    val token: String,
    val code: String
) {

    val headers: Map<String, Any>
        get() {
            val headers = mutableMapOf<String, Any>()
            headers["Content-Type"] = "application/json"
            headers["token"] = token
            headers["code"] = code
            return headers
        }
}
