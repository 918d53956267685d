package app.network.request

/**
 * Body of the refresh-token call; the app's Gson writes refreshToken as "refresh_token".
 */
data class RefreshTokenRequest(
    val refreshToken: String
)
