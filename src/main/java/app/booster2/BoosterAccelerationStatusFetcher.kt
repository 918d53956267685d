/*
 * Exposes the repository's acceleration-ready stream as a Boolean use case that takes no
 * parameters.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares this instance and its disposable.
 */
@Singleton
class BoosterAccelerationStatusFetcher @Inject constructor(
    private val boosterRepository: BoosterRepository
) : BooleanUseCase {
    override var disposable: Disposable? = null

    override fun build(): Flowable<Result<Boolean>> {
        return boosterRepository.observeAccelerationReady()
    }
}
