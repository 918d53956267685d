/*
 * Singleton order-service initiator that passes each request directly to the booster repository
 * and returns its Boolean result stream without transforming it.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.request.booster.order_service.BoosterOrderServiceInitiatingRequest
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.Disposable

@Singleton
class BoosterOrderServiceInitiatorImpl @Inject internal constructor(
    boosterRepository: BoosterRepository
) : BoosterOrderServiceInitiator {

    private val repository: BoosterRepository = boosterRepository
    /**
     * Required by the interface; this class never assigns it, so it stays null.
     */
    override var disposable: Disposable? = null

    override fun buildObservable(param: BoosterOrderServiceInitiatingRequest): Flowable<Result<Boolean>> {
        return repository
            .initiateOrderService(param)
    }

}
