/*
 * Singleton presenter that runs email login through LoginAuthenticatingUseCase and password-reset
 * requests through AuthInteractor, and forwards results to the attached LoginView. Login results
 * come back through four lambdas: processing state, success, a coded error string and a generic
 * failure. Reset results arrive through the AuthInteractorCallback overrides as untyped state, and
 * only RequestForgotPasswordData states are forwarded. Being a singleton, the same instance serves
 * every fragment that attaches to it.
 */
package login

import app.auth.AuthInteractor
import app.auth.AuthInteractorCallback
import authentication.usecase.LoginAuthenticatingUseCase
import authentication.usecase.LoginSuccessTracker
import authentication.usecase.RemoveAuthenticationTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginEmailAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest
import id.co.obrolia.model.error_auth.ErrorAuthData
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData
import app.profile.usecase.RemoveProfileUseCase
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginPresenter @Inject constructor(
    private val logInUseCase: LoginAuthenticatingUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase,
    private val trackLoginSuccessUseCase: LoginSuccessTracker
) : BasePresenterImpl<LoginView>(), AuthInteractorCallback {

    /**
     * The interactor is given this presenter twice, and its results come back through the callback
     * overrides below.
     */
    private val forgotPasswordUseCase = AuthInteractor(this, this)

    override fun doDetachView() {
        // Cancels a login still in progress before the view is detached.
        logInUseCase.cancel()
        super.doDetachView()
    }

    fun login(
        email: String,
        password: String,
        deviceId: String
    ) {
        // A fresh scope on the main dispatcher is made for each call; cancellation goes through
        // the use case, not through this scope.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        // "emailLogin" is a fixed first field, followed by deviceId, email and password in
        // constructor order.
        val requestParams = LoginEmailAuthenticatingRequest(
            "emailLogin",
            deviceId,
            email,
            password
        )

        logInUseCase.execute(
            coroutineScope,
            { view?.onProcessing(it) },
            requestParams,
            { result: Result<LoginData> ->
                if (result is Result.Success) {
                    // The view is told first, then tracking is sent with the access token,
                    // labelled "register" when profile.isNew is true and "login" otherwise.
                    // Tracking runs even if no view is attached.
                    view?.onLoginSuccess(result.data)

                    trackLoginSuccessUseCase.execute(
                        LoginSuccessTrackingRequest(
                            result.data.authentication.accessToken,
                            if (result.data.profile.isNew) "register" else "login"
                        )
                    )
                }
            },
            {
                // MIGRATION_USER and USER_NOT_FOUND get dedicated callbacks; any other code is
                // passed through as the message for onLoginError.
                when (it) {
                    "MIGRATION_USER" -> view?.onMigrationUser()
                    "USER_NOT_FOUND" -> view?.onUserNotFound()
                    else -> view?.onLoginError(it)
                }
            },
            {
                // A failed login clears any stored session.
                removeAuthenticationTokenUseCase.execute()
                // The stored token and profile are removed before the view shows its generic
                // error.
                removeProfileUseCase.execute()
                view?.onGenericError()
            }
        )
    }

    fun requestForgotPassword(email: String) {
        // Sends fresh RequestForgotPasswordData and ErrorAuthData instances with the email, and
        // the interactor reports back through the callbacks below.
        forgotPasswordUseCase.requestForgotPassword(
            RequestForgotPasswordData(),
            ErrorAuthData(),
            email
        )
    }

    override fun onClientFailure(clientFailureState: Any) {
        // Client failures and other failures both surface errorMessage; state of any other type is
        // ignored.
        if (clientFailureState is RequestForgotPasswordData) {
            view?.onErrorMessage(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is RequestForgotPasswordData) {
            view?.onErrorMessage(failureState.errorMessage)
        }
    }

    override fun onLoading(state: Any?) {
        if (state is RequestForgotPasswordData) {
            // Loading maps to view.onLoading, which toggles only the activity's loading view, not
            // the fragment's busy state.
            view?.onLoading(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        if (state is RequestForgotPasswordData) {
            // The whole state is passed on so the fragment can read the reset token from it.
            view?.onForgotPasswordSuccess(state)
        }
    }
}
