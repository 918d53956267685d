package id.co.obrolia.data.remote.request.product.item

/**
 * A data class, so two requests with the same slug are equal.
 */
data class ProductItemMiviVelRequest(
    var slug: String? = null
)
