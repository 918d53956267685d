/*
 * Plain holder with no serialization annotations and non-null fields, so every instance needs all
 * three values.
 */
package id.co.obrolia.data.model.tournament.detail

data class JoinItem(
    val itemId: String,
    val paymentChannels: List<String>,
    val productId: String
)
