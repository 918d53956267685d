/*
 * Saves a payment config session request through the repository's saveTelcoSession and returns its
 * Boolean Result unchanged, with no checking or mapping of the request here.
 */
package app.auth.state

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest
import javax.inject.Inject

class PaymentConfigSessionCacheSaver @Inject constructor(private val repository: PaymentRepository) : PaymentConfigSessionCacheSpec{
    override fun execute(request: PaymentConfigCollectionSessionSavingRequest): Result<Boolean>
        = repository.saveTelcoSession(request)
}
