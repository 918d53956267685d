/*
 * Wraps a refresh token as the refreshToken field of the token refreshing body.
 */
package id.co.obrolia.domain.model.request.authentication.token

class AuthenticationTokenRefreshingRequest(
    val refreshToken: String
) {
    fun buildBody(): Map<String, Any> =
        hashMapOf(
            "refreshToken" to refreshToken
        )
}
