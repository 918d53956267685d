/*
 * Callbacks a presenter uses to drive the paid-tournament screen: add a loaded product, toggle
 * loading, move to payment with an invoice, and report each validation or request failure as its
 * own call, some with a message.
 */
package inject.view

import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData

interface TournamentView {

    fun showProduct(productData: TournamentProductData)

    fun showInvoiceError()

    fun showInvoiceErrorMessage(errorMessage: String)

    fun showProductErrorMessage(errorMessage: String?)

    fun navigateToPayment(tournamentInvoiceData: TournamentInvoiceData)

    fun setLoadingVisible(showing: Boolean)

    fun showProductError()

    fun showInvalidPaymentChannel()

    fun showInvalidProductId()

    fun showGenericError()
}
