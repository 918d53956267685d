/*
 * Streams the parameterless list of available boosts from the game repository as an RxJava
 * Flowable of Result. Its execute forwards its callbacks unchanged to the inherited execute.
 */
package app.game

import game.repository.GameRepository2
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameBoostAvailableStreamImpl @Inject constructor(
    private val gameRepository: GameRepository2,
) : GameBoostAvailableStream {

    override var disposable: Disposable? = null

    override fun build(): Flowable<Result<List<GameBoostAvailableData>>> {
        // BUFFER queues every repository emission when the subscriber is slower, so no result is
        // dropped.
        return gameRepository.fetchBoostAvailable().toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun execute(
        onLoading: ((Boolean) -> Unit)?,
        onSuccess: ((Result<List<GameBoostAvailableData>>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Callbacks keep their order, and any of them may be null.
        super.execute(
            onLoading,
            onSuccess,
            onMessage,
            onError
        )
    }
}
