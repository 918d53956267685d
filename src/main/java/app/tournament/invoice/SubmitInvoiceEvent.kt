/*
 * Bundles an invoice with its tournament product and a list of payment ids into one value; the id
 * list may be null.
 */
package app.tournament.invoice

import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData

data class SubmitInvoiceEvent(
    val invoice: TournamentInvoiceData,
    val tournamentProduct: TournamentProductData,
    val tournamentPaymentIds: List<String>?
)
