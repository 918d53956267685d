/*
 * Fetches available boost data for one request from the game repository and exposes it as a
 * Flowable of Result. It yields a single data item rather than a list.
 */
package app.game

import app.result.Result
import game.repository.GameRepository2
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameBoostAvailableUseCaseImpl @Inject constructor(
    private val repository: GameRepository2,
) : GameBoostAvailableUseCase {

    override var disposable: Disposable? = null

    override fun buildObservable(param: GameBoostAvailableFetchingRequest): Flowable<Result<GameBoostAvailableData>> {
        // The request goes to the repository unchanged. BUFFER backpressure queues emissions for
        // slow subscribers instead of dropping them.
        return repository.fetchBoostAvailableFor(param).toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun execute(
        request: GameBoostAvailableFetchingRequest,
        onLoading: ((Boolean) -> Unit)?,
        onSuccess: ((Result<GameBoostAvailableData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Forwards the request and every callback unchanged to the inherited execute.
        super.execute(
            request,
            onLoading,
            onSuccess,
            onMessage,
            onError
        )
    }
}
