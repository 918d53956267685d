/*
 * Holds the access, refresh and ID tokens plus expiresIn to be saved.
 */
package id.co.obrolia.domain.model.request.authentication.token

class AuthenticationTokenSavingRequest(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
    val expiresIn: Long,
)
