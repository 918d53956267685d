/*
 * Declares resending a login phone-number OTP as an observable use case that returns phone-number
 * callback data.
 */
package authentication.usecase

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpResendingRequest

interface LoginPhoneNumberOtpResendingUseCase :
    ParamObservableUseCase<LoginPhoneNumberOtpResendingRequest, PhoneNumberAuthCallbackData> {
    /**
     * Only delegates to the inherited cancel.
     */
    override fun cancel() {
        super.cancel()
    }
}
