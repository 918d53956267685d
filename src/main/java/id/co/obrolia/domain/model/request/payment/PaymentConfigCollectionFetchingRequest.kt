/*
 * Holds a single payment status config item as this request's only input.
 */
package id.co.obrolia.domain.model.request.payment

import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemData

class PaymentConfigCollectionFetchingRequest(val item: AppConfigPaymentStatusItemData)
