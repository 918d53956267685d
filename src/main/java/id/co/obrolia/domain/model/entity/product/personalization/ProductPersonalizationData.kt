/*
 * Holds a game identifier paired with a zone identifier.
 */
package id.co.obrolia.domain.model.entity.product.personalization

class ProductPersonalizationData(
    val gameId: String,
    val zoneId: String
) {
}
