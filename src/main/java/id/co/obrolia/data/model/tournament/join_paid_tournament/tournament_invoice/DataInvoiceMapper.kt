package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData

/**
 * An invoice answer that gives itself as domain data.
 */
interface DataInvoiceMapper {
    fun toInvoiceData(): TournamentInvoiceData
}
