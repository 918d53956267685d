/*
 * Sends a registration email OTP via the authentication repository and wraps its stream as a
 * Flowable for the RxJava use-case base.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData
import id.co.obrolia.domain.model.request.authentication.otp.email.RegisterEmailOtpSendingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisterEmailOtpSenderImpl @Inject constructor(private val repository: AuthenticationRepository) :
    RegisterEmailOtpSender {
    override var disposable: Disposable? = null
    /**
     * BUFFER holds every emitted result until the subscriber requests it, so nothing is dropped
     * under backpressure.
     */
    override fun buildObservable(param: RegisterEmailOtpSendingRequest): Flowable<Result<RegisterEmailOtpData>> =
        repository.sendRegisterEmailOtp(param).toFlowable(BackpressureStrategy.BUFFER)
}
