/*
 * Fetches booster acceleration error messages after stamping the request with the app language,
 * and uses "en" whenever the language lookup does not return Success.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.config.LanguageCodeUseCase
import app.result.Result
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterAccelerationErrorMessageCollectionFetchingRequest
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BoosterAccelerationErrorMessageInteractorImpl @Inject constructor(
    private val repository: BoosterRepository,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : BoosterAccelerationErrorMessageInteractor {
    /**
     * Starts null; the property is declared by the parent use case.
     */
    override var disposable: Disposable? = null

    override fun buildObservable(param: BoosterAccelerationErrorMessageCollectionFetchingRequest): Flowable<Result<Boolean>> {
        val language: Result<String> = getAppLanguageDiscoverUseCase.build()
        // Mutates the caller's request in place: Success("de") sets translation to "de", and any
        // other Result sets it to "en".
        param.translation = when (language) {
            is Result.Success<String> -> language.data
            else -> "en"
        }
        return repository.fetchErrorMessages(param)
    }
}
