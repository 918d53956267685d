package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanStatusFetchingRequest
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.Disposable

@Singleton
class BoosterPlanStatusFetcherImpl @Inject internal constructor(
    boosterRepository: BoosterRepository
) : BoosterPlanStatusFetcher {

    private val repository: BoosterRepository = boosterRepository
    override var disposable: Disposable? = null
    /**
     * 1 means no extra fetch has been made yet for the current request, and 2 means one has. Every
     * final result sets it back to 1.
     */
    var retryCount = 1

    override fun buildObservable(param: BoosterPlanStatusFetchingRequest): Flowable<Result<Boolean>> {
        return repository
            .fetchPlanStatus(param)
            .flatMap {
                handlePlanStatus(param, it)
            }
    }

    // Fetches once more when the plan is inactive or the request fails, then gives the result as is.
    private fun handlePlanStatus(
        param: BoosterPlanStatusFetchingRequest,
        planStatusResult: Result<Boolean>
    ): Flowable<Result<Boolean>> {
        return if (planStatusResult is Result.Success) {
            if (planStatusResult.data) {
                retryCount = 1
                Flowable
                    .just(planStatusResult)

            } else {
                // A second inactive answer is returned as is, so one request makes at most two
                // fetches.
                if (retryCount == 1) {
                    retryCount++
                    buildObservable(param)

                } else {
                    retryCount = 1
                    Flowable
                        .just(planStatusResult)

                }
            }
        } else {
            if (retryCount == 1) {
                retryCount++
                buildObservable(param)

            } else {
                retryCount = 1
                Flowable
                    .just(planStatusResult)

            }
        }
    }

    override fun cancel() {
        // Reset before cancelling, so an aborted retry cannot leave 2 behind and make the next
        // request skip its extra fetch.
        retryCount = 1
        super.cancel()
    }

}
