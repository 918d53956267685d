/*
 * Callbacks the phone-login presenter uses for loading state, errors and a successful OTP send.
 */
package login.otp

import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData

interface PhoneLoginView {

    fun showLoading(loading: Boolean)

    fun showError(message: String)

    fun showGenericError()

    fun onPhoneAuthSuccess(data: PhoneNumberAuthCallbackData)
}
