/*
 * Returns the payment config list from the repository's getOtherConfigs, passing the build call
 * straight through and giving back its Result unchanged.
 */
package app.auth.state

import app.payment.repository.PaymentRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import javax.inject.Inject

class PaymentConfigLiveListBuilder @Inject constructor(private val repository: PaymentRepository) : PaymentConfigLiveListSpec{
    override fun build(): Result<List<PaymentConfigData>>
        = repository.getOtherConfigs()
}
