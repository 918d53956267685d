/*
 * Declares an RxJava use case that sends a login OTP to a phone number and emits phone-number auth
 * callback data.
 */
package authentication.usecase

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpSendingRequest

interface PhoneNumberOtpSender : ParamObservableUseCase<LoginPhoneNumberOtpSendingRequest, PhoneNumberAuthCallbackData>
