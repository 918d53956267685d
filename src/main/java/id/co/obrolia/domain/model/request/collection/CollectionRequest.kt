/*
 * Paging request with an access token, whose toMap sends only the paging values.
 */
package id.co.obrolia.domain.model.request.collection

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class CollectionRequest(
    open val limit: Long = 0,
    open val page: Long = 0,
    override var accessToken: String? = null
) : AuthorizationRequest(
    accessToken = accessToken
) {
    open fun toMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        // Zero or negative values are left out, so limit 20 with page 0 gives only limit.
        if (limit > 0) {
            map["limit"] = limit
        }
        if (page > 0) {
            map["page"] = page
        }
        return map
    }
}
