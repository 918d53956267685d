/*
 * Returns the non-telco payment config list by passing the build call straight to the repository's
 * getNonTelcoConfigs and giving back its Result unchanged.
 */
package app.auth.state

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import javax.inject.Inject

class PaymentConfigListBuilder @Inject constructor(private val repository: PaymentRepository) : PaymentConfigListBuilderSpec{
    override fun build(): Result<List<PaymentConfigData>>
        = repository.getNonTelcoConfigs()
}
