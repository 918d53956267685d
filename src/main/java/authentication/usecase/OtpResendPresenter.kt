/*
 * Use case that resends the login OTP for a phone number. buildObservable asks
 * AuthenticationRepository to resend the OTP, then turns the repository's Observable into a
 * Flowable that buffers items under backpressure. disposable holds the subscription that the use
 * case contract requires.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpResendingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OtpResendPresenter @Inject constructor(
    private val repository: AuthenticationRepository
) : LoginPhoneNumberOtpResendingUseCase {

    /**
     * A plain backing field; the custom accessors add no behavior.
     */
    override var disposable: Disposable? = null

        get() {
        return field
    }

        set(disposable) {
        field = disposable
    }

    override fun buildObservable(param: LoginPhoneNumberOtpResendingRequest): Flowable<Result<PhoneNumberAuthCallbackData>> {
        return repository.resendLoginPhoneNumberOtp(param).toFlowable(BackpressureStrategy.BUFFER)
    }
}
