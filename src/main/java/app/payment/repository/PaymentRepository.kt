/*
 * Declares payment data access. It has a flow-based payment fetch, save and get pairs for three
 * config groups (non-telco, telco and other), and a one-shot config fetch by request. Apart from
 * fetchPayments, every method returns a plain Result rather than a flow.
 */
package app.payment.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionSessionSavingRequest
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
    /**
     * The use case calls this with accessToken and configs already set on the request; accessToken
     * may be null.
     */
    fun fetchPayments(
        request: PaymentCollectionFetchingRequest,
    ): Flow<Result<List<PaymentData>>>

    /**
     * Each config group has a matching save/get pair, so a config saved with one group's save
     * method should be read back with that same group's get method.
     */
    fun saveNonTelcoSession(request: PaymentConfigCollectionSessionSavingRequest): Result<Boolean>

    fun saveTelcoSession(request: PaymentConfigCollectionSessionSavingRequest): Result<Boolean>

    fun getNonTelcoConfigs(): Result<List<PaymentConfigData>>

    fun getTelcoConfigs(): Result<List<PaymentConfigData>>

    fun saveOtherSession(data: PaymentConfigCollectionSessionSavingRequest): Result<Boolean>

    fun getOtherConfigs(): Result<List<PaymentConfigData>>

    fun fetchPaymentConfigs(
        request: PaymentConfigCollectionFetchingRequest,
    ): Result<List<PaymentConfigData>>
}
