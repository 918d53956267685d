package app.payment.transaction2

import id.co.obrolia.constants.PaymentMethod

/**
 * Deferred call that hands the payment type to the fragment
 */
internal class DeferredCallAction(
    private val fragment: PaymentConfirmationFragment,
    private val paymentType: String,
) : () -> Unit {
    /**
     * The payment type is fixed at construction and passed on when invoked.
     */
    override fun invoke() {
        fragment.applyPaymentMethod(PaymentMethod.getEnumPaymentMethod(paymentType))
    }
}
