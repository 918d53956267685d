/*
 * Declares an empty interface that Item implements without adding members.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

interface ItemMapper {


}
