/*
 * Saves a payment config session request through the repository's saveOtherSession and returns its
 * Boolean Result unchanged, with no checking or mapping of the request here.
 */
package app.auth.state

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest
import javax.inject.Inject

class PaymentConfigSessionStore @Inject constructor(private val repository: PaymentRepository) : PaymentConfigSessionStoreSpec{
    override fun execute(request: PaymentConfigCollectionSessionSavingRequest): Result<Boolean>
        = repository.saveOtherSession(request)
}
