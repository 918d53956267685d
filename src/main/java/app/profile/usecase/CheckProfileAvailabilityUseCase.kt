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
     * @param param is param value of [ProfileAvailabilityCheckingRequest]
     * @return [Result] of Boolean
     */
    override fun execute(
        param: ProfileAvailabilityCheckingRequest,
        onSuccess: ((Boolean) -> Unit)?,
        onResult: ((Result<Boolean>) -> Unit)?,
        onError: ((String?) -> Unit)?,
        onException: ((Throwable?) -> Unit)?
    ) {
        // Forwards every callback unchanged to subscribe, and any of them may be null.
        subscribe(
            param = param,
            onSuccess = onSuccess,
            onResult = onResult,
            onError = onError,
            onException = onException
        )
    }
}
