/*
 * Turns the use case's callbacks into view calls. As a singleton, one instance serves every view
 * that attaches, and detaching cancels the use case before the base detach runs.
 */
package login.otp

import app.result.Result
import authentication.usecase.PhoneNumberOtpSender
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpSendingRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Presenter responsible for sending OTP to phone number.
 */
@Singleton
class PhoneLoginPresenter @Inject constructor(
    private val sendOtpUseCase: PhoneNumberOtpSender
) : BasePresenterImpl<PhoneLoginView>() {

    override fun doDetachView() {
        sendOtpUseCase.cancel()
        super.doDetachView()
    }

    /**
     * Only a Result.Success reaches the view, and other results are dropped. An empty message
     * falls back to the generic error, and onError always shows the generic error.
     */
    fun sendOtp(phoneNumber: String) {
        sendOtpUseCase.execute(
            param = LoginPhoneNumberOtpSendingRequest(phoneNumber),
            onLoading = { loading -> view?.showLoading(loading) },
            onResult = { result: Result<PhoneNumberAuthCallbackData> ->
                if (result is Result.Success) {
                    view?.onPhoneAuthSuccess(result.data)
                }
            },
            onMessage = { error ->
                if (error.isEmpty()) {
                    view?.showGenericError()
                } else {
                    view?.showError(error)
                }
            },
            onError = {
                view?.showGenericError()
            }
        )
    }
}
