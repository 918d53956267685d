/*
 * Gson maps snake_case JSON keys such as access_token and expires_in onto camelCase nullable
 * properties; any key the server omits leaves its property null, and expiresIn is the only Int.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponseData(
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
)
