/*
 * Returns the telco payment config list by passing the build call straight to the repository's
 * getTelcoConfigs and giving back its Result unchanged.
 */
package app.auth.state

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import javax.inject.Inject

class PaymentConfigCachedListBuilder @Inject constructor(private val repository: PaymentRepository) : PaymentConfigCachedListSpec{
    override fun build(): Result<List<PaymentConfigData>>
        = repository.getTelcoConfigs()
}
