package app.payment.data

import app.payment.config.PaymentConfigMapper
import app.payment.config.PaymentConfigStore
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest

/**
 * Sessions go to the payment config store; configs are built by the mapper. The store reads back
 * only its non-telco and other lists, so the telco read answers from the other list.
 */
class PaymentConfigRepositoryImpl(
    private val paymentConfigLocalService: PaymentConfigMapper,
    private val paymentLocalService: PaymentConfigStore
) : LocalDataSource {

    override fun saveNonTelcoSession(param: PaymentConfigCollectionSessionSavingRequest) {
        paymentLocalService.setNonTelco(param.configs)
    }

    override fun saveTelcoSession(param: PaymentConfigCollectionSessionSavingRequest) {
        paymentLocalService.setTelco(param.configs)
    }

    override fun saveOtherSession(param: PaymentConfigCollectionSessionSavingRequest) {
        paymentLocalService.setOther(param.configs)
    }

    override fun getNonTelcoConfigs(): List<PaymentConfigData> = paymentLocalService.getNonTelco()

    override fun getTelcoConfigs(): List<PaymentConfigData> = paymentLocalService.getOther()

    override fun fetchPaymentConfigs(param: PaymentConfigCollectionFetchingRequest): List<PaymentConfigData> =
        paymentConfigLocalService.buildPaymentConfigs(param.item)
}
