/*
 * Callbacks the presenter drives on the OTP screen: loading toggle, resend and verify success, and
 * failure with optional message.
 */
package app.forgotpassword

import id.co.obrolia.model.forgot_password.RequestForgotPasswordData
import id.co.obrolia.model.forgot_password.VerifyOtpForgotPasswordData

interface VerifyOtpView {

    fun onLoading(loading: Boolean)

    fun onVerifySuccess(response: VerifyOtpForgotPasswordData)

    fun onRequestSuccess(response: RequestForgotPasswordData)

    fun onFailure(msg: String?)
}
