/*
 * Contract for saving the telco, non-telco and other payment lists. Only the non-telco and other
 * lists can be read back through it.
 */
package app.payment.config

import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData

interface PaymentConfigStore {
    fun getNonTelco(): List<PaymentConfigData>
    fun getOther(): List<PaymentConfigData>
    fun setTelco(paymentConfigData: List<PaymentConfigData>)
    fun setNonTelco(paymentConfigData: List<PaymentConfigData>)
    fun setOther(paymentConfigData: List<PaymentConfigData>)
}
