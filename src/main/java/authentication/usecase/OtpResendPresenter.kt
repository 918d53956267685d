package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpResendingRequest
import io.reactivex.e_2
import s40.c_2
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

    private var disposable: c_2? = null

    override fun getDisposable(): c_2? {
        return disposable
    }

    override fun setDisposable(disposable: c_2?) {
        this.disposable = disposable
    }

    /**
     * Returns the repository's stream for the request as is, with no mapping.
     */
    override fun resendOtp(param: LoginPhoneNumberOtpResendingRequest): e_2<Result<PhoneNumberAuthCallbackData>> {
        return repository.resendLoginPhoneNumberOtp(param)
    }
}
