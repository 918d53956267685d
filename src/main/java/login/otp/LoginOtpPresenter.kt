/*
 * Runs the two network steps of the phone-number OTP screen, resending a code and verifying one,
 * and turns each outcome into calls on the attached LoginOtpView. Each method builds a request and
 * hands it to a use case with callbacks for loading, result, server message and error. Every
 * callback reaches the screen through the nullable view reference, so nothing is shown when no
 * view is attached. The instance is a singleton, so doDetachView cancels both in-flight use cases
 * before the base class releases the view.
 */
package login.otp

import authentication.usecase.LoginAuthenticatingUseCase
import authentication.usecase.LoginPhoneNumberOtpResendingUseCase
import authentication.usecase.LoginSuccessTracker
import authentication.usecase.RemoveAuthenticationTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.profile.usecase.RemoveProfileUseCase
import app.result.Result

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackIOData
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginPhoneNumberAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpResendingRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginOtpPresenter @Inject constructor(
    private val resendLoginPhoneNumberOtpUseCase: LoginPhoneNumberOtpResendingUseCase,
    private val logInUseCase: LoginAuthenticatingUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase,
    private val trackLoginSuccessUseCase: LoginSuccessTracker
) :
    BasePresenterImpl<LoginOtpView>() {

    override fun doDetachView() {
        // Cancelling first keeps a pending resend or login from reporting to a view that is being
        // detached.
        resendLoginPhoneNumberOtpUseCase.cancel()
        logInUseCase.cancel()
        super.doDetachView()
    }

    fun resendOtp(
        phoneNumber: String,
        authID: String
    ) {
        val requestData =
            LoginPhoneNumberOtpResendingRequest(
                phoneNumber,
                authID
            )


        // Only a Result.Success reaches the view; any other Result passed to onResult is ignored.
        // An empty server message is treated as a generic error, while a non-empty one goes to
        // onErrorAndExit.
        resendLoginPhoneNumberOtpUseCase.execute(
            requestData,
            onLoading = {
                view?.setLoadingVisible(it)
            },
            onResult = {
                if (it is Result.Success) {
                    view?.onAuthCallbackReceived(it.data)
                }
            },
            onMessage = {
                if (it.isEmpty()) {
                    view?.onGenericError()
                } else {
                    view?.onErrorAndExit(message = it)
                }
            },
            onError = {
                view?.onGenericError()
            }
        )
    }

    fun authenticate(
        phoneNumber: String,
        authId: String,
        callbacks: List<AuthenticationCallbackIOData>
    ) {

        // A new main-dispatcher scope is made for each attempt and handed to the use case.
        val backgroundContext =
            CoroutineScope(Dispatchers.Main)

        val requestData = LoginPhoneNumberAuthenticatingRequest(
            loginMedia = "phoneLogin",
            authId = authId,
            phoneNumber = phoneNumber,
            callbacks = callbacks
        )

        // Any error first clears the stored authentication token and profile, then shows the
        // generic failure; an empty server message also maps to the generic failure, while a
        // non-empty one is shown as given.
        logInUseCase.execute(
            backgroundContext,
            onLoading = {
                view?.setLoading(it)
            },
            param = requestData,
            onSuccess = {
                if (it is Result.Success) {
                    // The profile's isNew flag picks the branch: a new profile goes to
                    // onRegisterSuccess, an existing one to onLoginSuccess.
                    if (it.data.profile.isNew)
                        view?.onRegisterSuccess(it.data)
                    else
                        view?.onLoginSuccess(it.data)
                    // Tracking is sent only after the view has been told, using the returned
                    // access token and the same isNew flag, so the value is "register" for a new
                    // profile and "login" otherwise.
                    trackLoginSuccessUseCase.execute(
                        LoginSuccessTrackingRequest(
                            it.data.authentication.accessToken,
                            if (it.data.profile.isNew) "register" else "login"
                        )
                    )
                }
            },
            onMessage = {
                if (it.isEmpty()) {
                    view?.showGenericFailure()
                } else {
                    view?.showErrorMessage(it)
                }
            },
            onError = {
                removeAuthenticationTokenUseCase.execute()
                removeProfileUseCase.execute()
                view?.showGenericFailure()
            }
        )
    }

}
