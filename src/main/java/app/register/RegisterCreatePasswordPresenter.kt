/*
 * Sends the register email OTP for an email and password through the injected use case. It routes
 * the use case's loading, result, message and error callbacks to whichever view is attached.
 */
package app.register

import app.result.Result
import authentication.usecase.RegisterEmailOtpSender
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.request.authentication.otp.email.RegisterEmailOtpSendingRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so one instance outlives fragments; callbacks use view? and do nothing when it
 * returns null.
 */
@Singleton
class RegisterCreatePasswordPresenter @Inject constructor(
    private val sendRegisterEmailOtpUseCase: RegisterEmailOtpSender
) : BasePresenterImpl<RegisterCreatePasswordView>() {

    override fun doAttachView(view: RegisterCreatePasswordView) {
        // Cancels any send still running from an earlier view before the new view is attached.
        sendRegisterEmailOtpUseCase.cancel()
        super.doAttachView(view)
    }

    fun sendOtp(email: String, password: String) {
        sendRegisterEmailOtpUseCase.execute(
            param = RegisterEmailOtpSendingRequest(email, password),
            onLoading = { view?.setLoading(it) },
            onResult = { result ->
                if (result is Result.Success) {
                    // Only Result.Success reaches the view; other results cause no view call here.
                    view?.onOtpSent(result.data)
                }
            },
            onMessage = { message ->
                if (message.isNotEmpty()) {
                    // A non-empty message is shown as is; an empty one falls back to the generic
                    // error.
                    view?.showError(message)
                } else {
                    view?.showGenericError()
                }
            },
            onError = { view?.showGenericError() }
        )
    }

}
