package id.co.obrolia.data.model.remote.payment.config

import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusData

/**
 * A payment config answer that gives its payment statuses as domain data.
 */
interface PaymentConfigDTO {
    fun toPaymentStatusData(): AppConfigPaymentStatusData
}
