package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

/**
 * Marker interface with no members; it constrains nothing by itself.
 */
interface DataInvoiceMapper
