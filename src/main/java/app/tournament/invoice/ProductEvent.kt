/*
 * Carries a tournament product together with its list position as a single value.
 */
package app.tournament.invoice

import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData

data class ProductEvent(
    val product: TournamentProductData,
    val position: Int
)
