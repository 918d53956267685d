/*
 * Declares an RxJava use case that sends a registration OTP to an email and emits OTP data.
 */
package authentication.usecase

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData
import id.co.obrolia.domain.model.request.authentication.otp.email.RegisterEmailOtpSendingRequest

interface RegisterEmailOtpSender : ParamObservableUseCase<RegisterEmailOtpSendingRequest, RegisterEmailOtpData>
