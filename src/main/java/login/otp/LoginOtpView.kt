/*
 * Screen callbacks the OTP presenter drives: one loading toggle per request, failure feedback with
 * or without a server message, new callback data after resend, and login versus registration
 * success.
 */
package login.otp

import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.login.LoginData

interface LoginOtpView {
    fun setLoading(isLoading: Boolean)

    fun setLoadingVisible(isLoading: Boolean)

    fun showGenericFailure()

    fun showErrorMessage(message:String)

    fun onGenericError()

    fun onErrorAndExit(message: String)

    fun onAuthCallbackReceived(data: PhoneNumberAuthCallbackData)

    fun onLoginSuccess(data: LoginData)

    fun onRegisterSuccess(data: LoginData)

}
