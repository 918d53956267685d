/*
 * Builds a paged product list request: a set language adds an Accept-Language header on top of the
 * parent's headers, and productType and productPage join the parent's fields only when non-empty.
 */
package id.co.obrolia.domain.model.request.product

import id.co.obrolia.domain.model.request.collection.CollectionRequest

class ProductCollectionFetchingRequest(
    override var accessToken: String? = null,
    override var page: Long = 0,
    override var limit: Long = 0,
    val productType: String? = null,
    var productPage: String? = null,
) : CollectionRequest(
    accessToken = accessToken,
    page = page,
    limit = limit,
) {
    var language: String? = null

    /**
     * Recomputed on every read, so a language assigned after construction still reaches the
     * header.
     */
    override val headers: Map<String, Any> get() = run {
        val output = super.headers.toMutableMap()

        if (!language.isNullOrEmpty()) {
            output["Accept-Language"] = language!!
        }

        output
    }

    override fun toMap(): Map<String, Any> {
        val fields = super.toMap().toMutableMap()

        if (!productType.isNullOrEmpty()) {
            fields["productType"] = productType
        }

        if (!productPage.isNullOrEmpty()) {
            fields["productPage"] = productPage!!
        }

        return fields
    }


}
