package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpResendingRequest
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so one stored disposable is shared by every caller of this use case; setDisposable
 * replaces the previous reference.
 */
@Singleton
internal class OtpResendPresenter @Inject constructor(
    private val repository: AuthenticationRepository
) : LoginPhoneNumberOtpResendingUseCase {

    private var disposable: Disposable? = null

    override fun getDisposable(): Disposable? {
        return disposable
    }

    override fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    /**
     * Returns the repository's stream for the request as is, with no mapping.
     */
    override fun resendOtp(param: LoginPhoneNumberOtpResendingRequest): Observable<Result<PhoneNumberAuthCallbackData>> {
        return repository.resendLoginPhoneNumberOtp(param)
    }
}
