/*
 * Describes a region lookup by id and builds a query map that gets an "include[]" entry only when
 * include is neither null nor empty.
 */
package id.co.obrolia.domain.model.request.region

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class RegionCollectionFetchingRequest (
    override var accessToken: String? = null,
    val id: String,
    val include: String? = null
) : AuthorizationRequest(
    accessToken = null,
) {

    fun buildParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()

        if (include.isNullOrEmpty().not()) {
            params["include[]"] = include
        }

        return params
    }


}
