package app.profile.usecase

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest

/**
 * The Boolean result is delivered through an RxJava Observable.
 */
interface CheckProfileAvailabilityUseCase : ParamObservableUseCase<ProfileAvailabilityCheckingRequest, Boolean> {

    /**
     * Check Profile Availability
     * @param request is param value of [ProfileAvailabilityCheckingRequest]
     * @return [Result] of Boolean
     */
    override fun execute(
        request: ProfileAvailabilityCheckingRequest,
        onLoading: ((Boolean) -> Unit)?,
        onSuccess: ((Result<Boolean>) -> Unit)?,
        onFailure: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Forwards every callback unchanged, and any of them may be null.
        super.execute(request, onLoading, onSuccess, onFailure, onError)
    }
}
