/*
 * Defines the contract for turning one payment-status config item into the list of payment options
 * to show.
 */
package app.payment.config

import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData

interface PaymentConfigMapper {
    fun buildPaymentConfigs(config: AppConfigPaymentStatusItemData): List<PaymentConfigData>
}
