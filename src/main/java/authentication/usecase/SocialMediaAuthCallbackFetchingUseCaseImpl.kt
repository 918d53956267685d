/*
 * Fetches a social-media authentication callback from the repository and exposes it as a Flowable
 * that buffers items under backpressure.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import id.co.obrolia.domain.model.request.authentication.callback.SocialMediaAuthCallbackFetchingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocialMediaAuthCallbackFetchingUseCaseImpl @Inject constructor(
    private val repository: AuthenticationRepository
) : SocialMediaAuthCallbackFetchingUseCase {
    /**
     * Because the class is a singleton, every injection point shares this one subscription handle;
     * it starts as null.
     */
    override var disposable: Disposable? = null

    override fun buildObservable(param: SocialMediaAuthCallbackFetchingRequest) =
        repository.fetchSocialMediaAuthCallback(param).toFlowable(BackpressureStrategy.BUFFER)
}
