/*
 * Serves an attached AuthView by reading the stored session token, refreshing it and submitting
 * analytics through injected use cases. The view is set through setView and held as nullable, so
 * each callback uses a safe call and does nothing once the view is cleared. A failed result, a
 * message or an error during refresh is reported to the view the same way, through
 * onRefreshTokenExpired.
 */
package auth

import android.app.Activity
import android.os.Bundle
import analytic2.AnalyticSubmitUseCase
import authentication.usecase.AuthenticationTokenFetcher
import authentication.usecase.AuthenticationTokenRefreshingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import javax.inject.Inject
import app.result.Result

class RefreshTokenPresenter @Inject constructor(
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val refreshAuthenticationTokenUseCase: AuthenticationTokenRefreshingUseCase,
    private val submitAnalyticUseCase: AnalyticSubmitUseCase,
) : PresenterViewContract {

    /**
     * Null until setView is called, and again after setView(null).
     */
    private var view: AuthView? = null

    override fun setView(view: AuthView?) {
        this.view = view
    }

    fun isAuthenticated(): Boolean {
        val result: Result<AuthenticationTokenData> =
            getAuthenticationSessionTokenUseCase.execute()

        return (result as Result.Success<AuthenticationTokenData>).data.hasAccessToken()
    }

    fun refreshToken() {
        refreshAuthenticationTokenUseCase.execute(
            onResult = { result: Result<AuthenticationTokenData> ->
                if (result !is Result.Success) {
                    view?.onRefreshTokenExpired()
                }
            },
            onMessage = { view?.onRefreshTokenExpired() },
            onError = { view?.onRefreshTokenExpired() }
        )
    }

    fun submitAnalytic(screen: Activity, logName: String?, screenName: String?, bundle: Bundle?) {
        submitAnalyticUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = AnalyticSubmitRequest(screen).apply {
                this.logName = logName
                data = bundle
                this.screenName = screenName
            },
        )
    }
}
