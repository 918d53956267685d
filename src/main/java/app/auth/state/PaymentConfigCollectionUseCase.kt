/*
 * Defines a use case over ParamSyncUseCase that maps a payment config fetching request to a list
 * of payment config data.
 */
package app.auth.state

import app.result.ParamSyncUseCase
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.payment.PaymentConfigCollectionFetchingRequest

interface PaymentConfigCollectionUseCase :
    ParamSyncUseCase<PaymentConfigCollectionFetchingRequest, List<PaymentConfigData>>
