package purchase

import id.co.obrolia.domain.model.entity.payment.PaymentData

/**
 * Posted on the EventBus when a payment method row is tapped (PaymentAdapter); the purchase page
 * logs the choice.
 */
class PaymentMethodSelectEvent(val paymentMethod: PaymentData)
