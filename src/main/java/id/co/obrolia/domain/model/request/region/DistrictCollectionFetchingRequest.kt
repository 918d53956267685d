/*
 * Stores an optional access token in the shared authorization base and builds a query map that
 * holds one fixed entry under "key".
 */
package id.co.obrolia.domain.model.request.region

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class DistrictCollectionFetchingRequest(
    override var accessToken: String? = null,
) : AuthorizationRequest(accessToken) {

    var language: String = "en"

    fun buildParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["key"] = ""

        return params
    }

}
