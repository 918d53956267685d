/*
 * Callback interface that RefreshTokenPresenter calls whenever a token refresh does not succeed.
 */
package auth

interface AuthView {

    fun onRefreshTokenExpired()
}
