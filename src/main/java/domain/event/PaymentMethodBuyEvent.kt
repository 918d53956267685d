/*
 * Carries payment data together with a phone number that may be null.
 */
package domain.event

import id.co.obrolia.domain.model.entity.payment.PaymentData

data class PaymentMethodBuyEvent(
    val paymentMethod: PaymentData,
    val phoneNumber: String?
)
