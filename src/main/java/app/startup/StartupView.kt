package app.startup

import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse

/**
 * What StartupPresenter reports to the launcher at each startup step.
 */
interface StartupView {
    fun onAuthenticated()

    fun onAuthenticationFailed()

    fun onAuthenticationSkipped()

    fun onAuthenticationError()

    fun onAuthenticationCancelled()

    fun onSuccessRefreshToken(data: SessionTokenResponse?)

    fun onRefreshTokenExpired()

    fun onAppConfigLoaded()

    fun onAppConfigFailed()

    fun onStartupCompleted()
}
