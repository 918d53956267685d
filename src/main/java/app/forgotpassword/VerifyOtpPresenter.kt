/*
 * Connects the OTP screen to AuthInteractor. requestCode and verifyCode pass fresh result objects
 * and an error object to the interactor. Its callbacks are routed to the view by the runtime type
 * of their payload. Each forward uses a safe call, so nothing is delivered after the view
 * detaches.
 */
package app.forgotpassword

import app.auth.AuthInteractor
import app.auth.AuthInteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.error_auth.ErrorAuthData
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData
import id.co.obrolia.model.forgot_password.VerifyOtpForgotPasswordData

class VerifyOtpPresenter : BasePresenterImpl<VerifyOtpView>(), AuthInteractorCallback {

    private val api = AuthInteractor(this, this)

    fun requestCode(
        email: String
    ) {
        api.requestForgotPassword(
            RequestForgotPasswordData(),
            ErrorAuthData(),
            email
        )
    }

    fun verifyCode(
        token: String,
        otp: String
    ) {
        api.verifyOtp(
            VerifyOtpForgotPasswordData(),
            ErrorAuthData(),
            token,
            otp
        )
    }

    override fun onSuccess(data: Any?) {
        // Payloads of any other type are ignored.
        if (data is RequestForgotPasswordData) {
            view?.onRequestSuccess(data)
        } else if (data is VerifyOtpForgotPasswordData) {
            view?.onVerifySuccess(data)
        }
    }

    override fun onFailure(failureState: Any) {
        // The message comes from the result object's errorMessage or from ErrorAuthData.message.
        // Other types produce no message at all.
        if (failureState is RequestForgotPasswordData) {
            view?.onFailure(failureState.errorMessage)
        } else if (failureState is VerifyOtpForgotPasswordData) {
            view?.onFailure(failureState.errorMessage)
        } else if (failureState is ErrorAuthData) {
            view?.onFailure(failureState.message)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        // Client failures reuse the same routing and then force the loading indicator off.
        onFailure(clientFailureState)
        view?.onLoading(false)
    }

    override fun onLoading(loading: Any?) {
        // The loading state is read from the payload's isLoading flag. Other payload types leave
        // the indicator unchanged.
        if (loading is RequestForgotPasswordData) {
            view?.onLoading(loading.isLoading)
        } else if (loading is VerifyOtpForgotPasswordData) {
            view?.onLoading(loading.isLoading)
        }
    }
}
