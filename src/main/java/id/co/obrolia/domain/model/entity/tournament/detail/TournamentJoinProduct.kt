package id.co.obrolia.domain.model.entity.tournament.detail

/**
 * One way to join a tournament. paymentCodes holds the payment codes allowed for this product.
 */
class TournamentJoinProduct(
        val id: String,
        val itemId: String,
        val paymentCodes: List<String>
)
