package app.payment.data

import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest

/**
 * The payment repository's local side: payment config sessions kept on the device, and the
 * payment methods built from one payment status config.
 */
interface LocalDataSource {
    fun saveNonTelcoSession(param: PaymentConfigCollectionSessionSavingRequest)

    fun saveTelcoSession(param: PaymentConfigCollectionSessionSavingRequest)

    fun saveOtherSession(param: PaymentConfigCollectionSessionSavingRequest)

    fun getNonTelcoConfigs(): List<PaymentConfigData>

    fun getTelcoConfigs(): List<PaymentConfigData>

    fun fetchPaymentConfigs(param: PaymentConfigCollectionFetchingRequest): List<PaymentConfigData>
}
