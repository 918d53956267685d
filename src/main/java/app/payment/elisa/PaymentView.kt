/*
 * Lets a presenter hand a payment screen the URL to load.
 */
package app.payment.elisa

interface PaymentView {

    fun loadUrl(url: String)

}
