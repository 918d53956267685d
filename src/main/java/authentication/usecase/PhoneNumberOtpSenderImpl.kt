/*
 * Sends a login OTP to a phone number via the authentication repository. The repository stream is
 * converted to a Flowable so that it fits the RxJava use-case base.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpSendingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhoneNumberOtpSenderImpl @Inject constructor(private val repository: AuthenticationRepository) :
    PhoneNumberOtpSender {
    override var disposable: Disposable? = null

    /**
     * With BUFFER, every callback result is kept until the subscriber requests it, so none is
     * dropped under backpressure.
     */
    override fun buildObservable(param: LoginPhoneNumberOtpSendingRequest): Flowable<Result<PhoneNumberAuthCallbackData>> =
        repository.sendLoginPhoneNumberOtp(
            param
        ).toFlowable(BackpressureStrategy.BUFFER)
}
