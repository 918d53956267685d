package app.token

import app.network.model.RefreshTokenResponseData

/**
 * Hands the results of a token refresh to the app, which sets the listener at start.
 */
object TokenManager {

    interface TokenListener {
        fun onTokenReceived(data: RefreshTokenResponseData)
        fun onTokenError(e: Throwable)
    }

    /**
     * Until the app sets its own, results are dropped.
     */
    var tokenListener: TokenListener = object : TokenListener {
        override fun onTokenReceived(data: RefreshTokenResponseData) {}
        override fun onTokenError(e: Throwable) {}
    }
}
