/*
 * Supplies the eligible-games stream for the interactor by handing the request to the repository's
 * fetchEligibleGames.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameEligibleData
import id.co.obrolia.domain.model.request.booster.game.BoosterGameEligibleCollectionFetchingRequest
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as one shared instance, so every caller shares the single disposable field.
 */
@Singleton
class BoosterGameEligibleCollectionInteractorImpl @Inject constructor(
    private val boosterRepository: BoosterRepository
) : BoosterGameEligibleCollectionInteractor {
    override var disposable: Disposable? = null

    /**
     * The request is passed on unmodified, unlike the error message interactor, which sets its
     * translation first.
     */
    override fun buildObservable(param: BoosterGameEligibleCollectionFetchingRequest): Flowable<Result<List<BoosterGameEligibleData>>> {
        return boosterRepository.fetchEligibleGames(param)
    }
}
