/*
 * Callbacks the presenter drives: loading state, sent OTP data and errors.
 */
package app.register

import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData

interface RegisterCreatePasswordView {

    fun onOtpSent(data: RegisterEmailOtpData)
    fun setLoading(isLoading: Boolean)
    fun showError(message: String)
    fun showGenericError()

}
