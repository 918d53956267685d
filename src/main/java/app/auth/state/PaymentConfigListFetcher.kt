/*
 * Fetches payment configs for a given request by forwarding it to the repository's
 * fetchPaymentConfigs and returning that Result unchanged; unlike the parameterless list builders
 * in this package, it needs a request.
 */
package app.auth.state

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest
import javax.inject.Inject

class PaymentConfigListFetcher @Inject constructor(private val repository: PaymentRepository) : PaymentConfigCollectionUseCase{
    override fun execute(request: PaymentConfigCollectionFetchingRequest): Result<List<PaymentConfigData>> {
        return repository.fetchPaymentConfigs(request)
    }
}
