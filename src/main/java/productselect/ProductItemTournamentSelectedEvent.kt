/*
 * Carries a chosen tournament ticket together with the invoice generated for it, as one immutable
 * value.
 */
package productselect

import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel

data class ProductItemTournamentSelectedEvent(
    val tournamentTicket: TournamentTicketModel,
    val tournamentTicketInvoice: EsportGenerateInvoiceResponse
)
