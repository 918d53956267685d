/*
 * Holds the tokens returned by authentication and works out expiry from the id token's JWT expiry
 * claim.
 */
package id.co.obrolia.domain.model.entity.authentication.token

import com.auth0.android.jwt.JWT

import java.util.Date

class AuthenticationTokenData(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
    val expiresIn: Long
) {
    var tokenType: String? = null
    var scope: String? = null

    private val expiredIn: Long = expiresIn

    // "0" marks a missing id token, which carries no expiry
    val expiresAt: Date?
        get() = if (idToken == "0") null else JWT(idToken).getExpiresAt()

    /**
     * A token with no known expiry counts as expired. An expiresAt one second in the past gives
     * true, and an idToken of "0" gives true.
     */
    fun isExpired() =
        expiresAt?.time?.run { this < System.currentTimeMillis() } ?: true

    /**
     * Only checks that the access token is not blank text, not that it is valid.
     */
    fun hasAccessToken(): Boolean {
        return accessToken.isNotEmpty()
    }
}
