/*
 * Wraps the repository's profile availability check in the Flowable that the parameterised
 * observable use-case contract requires. It is provided as a single injected instance.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import app.result.Result
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckProfileAvailabilityUseCaseImpl @Inject constructor(private val repository: ProfileRepository) :
    CheckProfileAvailabilityUseCase {
    override var disposable: Disposable? = null

    override fun buildObservable(param: ProfileAvailabilityCheckingRequest): Flowable<Result<Boolean>> {
        // BUFFER keeps every Result the repository's Observable emits while downstream is slow, so
        // no availability answer is dropped.
        return repository.checkProfileAvailability(request = param).toFlowable(BackpressureStrategy.BUFFER)
    }
}
