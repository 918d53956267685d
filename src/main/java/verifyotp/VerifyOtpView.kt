/*
 * Callbacks the presenter uses to report OTP resend and verification results, error messages and
 * loading state back to the screen.
 */
package verifyotp

import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData

interface VerifyOtpView {
    fun onLoginSuccess(data: LoginData)
    fun onOtpSent(data: RegisterEmailOtpData)
    fun showErrorMessage(message: String)
    fun showGenericError()
    fun showServerError(message: String)
    fun showTryAgainLaterError()
    fun setLoading(isLoading: Boolean)
    fun setProcessing(isOnProcess: Boolean)
}
