/*
 * Turns the fragment's resend and verify actions into use-case calls and routes each outcome back
 * to the attached VerifyOtpView. Because it is a singleton, one instance is shared: the fragment
 * attaches itself when its view is created and detaches when the view is destroyed. Every callback
 * goes through view?., so nothing is called while view is null. A successful verification also
 * reports a register or login tracking event with the new access token, while a verification error
 * removes the stored token and profile.
 */
package verifyotp

import authentication.usecase.LoginSuccessTracker
import authentication.usecase.RegisterEmailAuthenticatingUseCase
import authentication.usecase.RegisterEmailOtpSender
import authentication.usecase.RemoveAuthenticationTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.request.authentication.authenticate.RegisterEmailAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest
import id.co.obrolia.domain.model.request.authentication.otp.email.RegisterEmailOtpSendingRequest
import app.profile.usecase.RemoveProfileUseCase
import app.result.Result

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VerifyOtpPresenter @Inject constructor(
    private val sendRegisterEmailOtpUseCase: RegisterEmailOtpSender,
    private val registerEmailUseCase: RegisterEmailAuthenticatingUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase,
    private val trackLoginSuccessUseCase: LoginSuccessTracker
) : BasePresenterImpl<VerifyOtpView>() {

    /**
     * Cancels any pending OTP send before the base class releases the view.
     */
    override fun doDetachView() {
        sendRegisterEmailOtpUseCase.cancel()
        super.doDetachView()
    }

    /**
     * Only a Result.Success reaches onOtpSent and any other result is ignored; an empty server
     * message falls back to the generic error.
     */
    fun sendRegisterOtp(email: String, password: String) {
        val option = RegisterEmailOtpSendingRequest(email, password)
        sendRegisterEmailOtpUseCase.execute(
            param = option,
            onLoading = { this.view?.setLoading(it) },
            onResult = { result ->
                if (result is Result.Success) this.view?.onOtpSent(result.data)
            },
            onMessage = { message -> if (message.isNotEmpty()) this.view?.showErrorMessage(message) else this.view?.showGenericError() },
            onError = { this.view?.showGenericError() }
        )
    }

    fun registerEmail(otpCode: String, token: String) {
        // Each call creates a new scope on Dispatchers.Main and hands it to the use case.
        val scope = CoroutineScope(Dispatchers.Main)
        val option = RegisterEmailAuthenticatingRequest(token, otpCode)
        // On error, the stored authentication token and profile are removed before the retry
        // message is shown.
        registerEmailUseCase.execute(
            scope = scope,
            onLoading = { this.view?.setProcessing(it) },
            param = option,
            onSuccess = { result ->
                if (result is Result.Success) {
                    // The view is told first; then the tracker gets the access token with the
                    // event register when the profile is new, otherwise login.
                    this.view?.onLoginSuccess(result.data)
                    val authenticationTrackerRequest = LoginSuccessTrackingRequest(
                        accessToken = result.data.authentication.accessToken,
                        event = if (result.data.profile.isNew) {
                            "register"
                        } else {
                            "login"
                        }
                    )
                    trackLoginSuccessUseCase.execute(authenticationTrackerRequest)
                }
            },
            onMessage = { message ->
                if (message.isEmpty()) {
                    // An empty message shows the translated retry text, and a non-empty one is
                    // shown as it is.
                    this.view?.showTryAgainLaterError()
                } else {
                    this.view?.showServerError(message)
                }
            },
            onError = {
                removeAuthenticationTokenUseCase.execute()
                removeProfileUseCase.execute()
                this.view?.showTryAgainLaterError()
            }
        )
    }

}
