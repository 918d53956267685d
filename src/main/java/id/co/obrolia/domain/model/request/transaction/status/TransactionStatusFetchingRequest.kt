/*
 * Base request with an optional access token and empty query and body maps for subclasses to
 * extend.
 */
package id.co.obrolia.domain.model.request.transaction.status

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class TransactionStatusFetchingRequest(
    override var accessToken: String? = null
) : AuthorizationRequest(accessToken) {
    /**
     * Each read returns a fresh map.
     */
    open val queryParams: Map<String, Any>
        get() = HashMap()

    open val bodyParams: Map<String, Any>
        get() = HashMap()
}
