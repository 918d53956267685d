package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

/**
 * Declares no members, so implementing it requires no methods.
 */
interface ItemProductMapper {


}
