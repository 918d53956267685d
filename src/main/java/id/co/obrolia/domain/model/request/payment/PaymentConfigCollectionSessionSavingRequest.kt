/*
 * Wraps a list of payment config entries as one request value.
 */
package id.co.obrolia.domain.model.request.payment

import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData

class PaymentConfigCollectionSessionSavingRequest(val configs: List<PaymentConfigData>)
