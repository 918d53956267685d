/*
 * Watches the repository's acceleration status stream. For each accelerated status, it looks up
 * game boost availability by the status's package name and attaches the result to the status
 * before emitting it. Statuses that are not accelerated pass through unchanged, as do error and
 * failure results. A failed lookup replaces the status with the lookup's own error or failure.
 * build creates the stream, while execute and cancel forward to the observer interface, which
 * works with the disposable field.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.game.GameBoostAvailableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BoosterAccelerationStatusUseCaseImpl @Inject constructor(
        private val boosterRepository: BoosterRepository,
        private  val getGameBoosterAvailableUseCase : GameBoostAvailableUseCase
) : BoosterAccelerationStatusObserver {
  /**
   * Subscription handle required by the observer interface; as a DI singleton, one instance and
   * one handle are shared wherever this class is injected.
   */
  override var disposable : Disposable? = null

    /**
     * Only an accelerated Success triggers a lookup, and its package name must be non-null or the
     * !! throws before any request is built.
     */
    private fun checkAcceleration(accelerationStatusResult : Result<BoosterAccelerationStatusData>) : Flowable<Result<BoosterAccelerationStatusData>> {
        return when(accelerationStatusResult){
            is Result.Success ->{
                if(!accelerationStatusResult.data.isAccelerated())
                    return Flowable.just(accelerationStatusResult)
                else
                {
                    getGameBoosterAvailableUseCase.buildObservable(GameBoostAvailableFetchingRequest(accelerationStatusResult.data.getPackageName()!!))
                            .flatMap { fetchGameBoosterAvailable(accelerationStatusResult, it)}
                }
            }
            is Result.Error -> Flowable.just(accelerationStatusResult)
            is Result.Failure -> Flowable.just(accelerationStatusResult)
        }
    }

    /**
     * Called only from the accelerated Success branch, so the cast holds; on success the game data
     * is set on the same status object, which is then re-emitted.
     */
    private fun fetchGameBoosterAvailable(accelerationStatusResult : Result<BoosterAccelerationStatusData>, gameBoosterAvailableResult : Result<GameBoostAvailableData>) : Flowable<Result<BoosterAccelerationStatusData>> = when(gameBoosterAvailableResult){
        is Result.Success -> {
            (accelerationStatusResult as Result.Success).data.setGame(gameBoosterAvailableResult.data)
            Flowable.just(accelerationStatusResult)
        }
        is Result.Error -> Flowable.just(Result.Error(gameBoosterAvailableResult.message))
        is Result.Failure -> Flowable.just(Result.Failure(gameBoosterAvailableResult.exception))
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * switchMap starts a lookup for each status emission and cancels the earlier one.
     */
    override fun build() = boosterRepository.observeAccelerationStatus().switchMap { checkAcceleration(it) }


    override fun execute(
            onLoading: ((Boolean) -> Unit)?,
            onResult: ((Result<BoosterAccelerationStatusData>) -> Unit)?,
            onMessage: ((String) -> Unit)?,
            onError: ((Throwable) -> Unit)?
    ) {
        super.execute(onLoading, onResult, onMessage, onError)
    }
}
