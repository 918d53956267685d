package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.Disposable

/**
 * Singleton use case that returns the repository's plan list stream for the given request.
 */
@Singleton
class BoosterPlanCollectionFetcherImpl @Inject internal constructor(
    boosterRepository: BoosterRepository
) : BoosterPlanCollectionUseCase {

    private val repository: BoosterRepository = boosterRepository
    override var disposable: Disposable? = null

    override fun buildObservable(param: BoosterPlanCollectionFetchingRequest): Flowable<Result<List<BoosterPlanData>>> {
        // Nothing is added here, so a failure reaches the caller as the Result the repository
        // gave.
        return repository
            .fetchPlans(param)
    }

}
