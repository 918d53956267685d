package id.co.obrolia.data.remote.request.product.item

/**
 * A data class, so two requests with the same slug are equal.
 */
data class ProductItemGameFeedRequest(
    var slug: String? = null
)
