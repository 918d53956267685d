/*
 * Holds a token endpoint reply that Gson reads by its snake_case keys and converts it to the
 * domain token object. Each field is nullable, so checks are deferred to the conversion.
 */
package id.co.obrolia.data.model.remote.auth.token

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData

data class AuthenticationTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("nonce")
    val nonce: String? = null,
) {
    /**
     * Throws NullPointerException if the access, refresh or id token or the expiry is null.
     * expiresIn is widened to Long, so 3600 becomes 3600L.
     */
    fun toAuthenticationTokenData() = AuthenticationTokenData(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!,
        idToken = idToken!!,
        expiresIn = expiresIn!!.toLong()
    ).apply {
        // The qualified this is needed because inside apply a bare name would resolve to the
        // target's own property.
        this.tokenType = this@AuthenticationTokenResponse.tokenType
        this.scope = this@AuthenticationTokenResponse.scope
    }
}
