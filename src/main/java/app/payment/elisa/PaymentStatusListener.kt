/*
 * Callbacks a payment screen gets when payment ends and when a URL is ready.
 */
package app.payment.elisa

interface PaymentStatusListener {

    fun onPaymentFinished()

    fun onPaymentAborted()

    fun loadUrl(url: String)

}
