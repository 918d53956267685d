/*
 * Reports a successful login through the authentication repository and exposes the repository's
 * stream as a Flowable for the RxJava use-case base.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginSuccessTrackerImpl @Inject constructor(private val repository: AuthenticationRepository) :
    LoginSuccessTracker {
    override var disposable: Disposable? = null
    override fun buildObservable(param: LoginSuccessTrackingRequest): Flowable<Result<Boolean>> {
        // BUFFER keeps every emitted item until downstream requests it, so no result is dropped
        // under backpressure.
        return repository.trackLoginSuccess(param).toFlowable(BackpressureStrategy.BUFFER)
    }
}
