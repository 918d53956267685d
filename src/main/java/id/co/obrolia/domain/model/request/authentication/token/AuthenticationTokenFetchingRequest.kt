/*
 * Wraps a session code as the code field of the token fetching body.
 */
package id.co.obrolia.domain.model.request.authentication.token

class AuthenticationTokenFetchingRequest(
    val sessionCode: String
) {
    fun buildBody(): Map<String, Any> =
        hashMapOf(
            "code" to sessionCode
        )
}
