/*
 * Builds headers and body for an authorized receipt fetch. It adds device and language headers on
 * top of the parent's headers, and sends the title, transaction code and device in the body.
 */
package id.co.obrolia.domain.model.request.transaction.receipt

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TransactionReceiptFetchingRequest(
    override var accessToken: String? = null,
    val transactionCode: String,
    val title: String,
    val xDevice: String,

): AuthorizationRequest(accessToken) {
    /**
     * This must be assigned before headers is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var language: String

    override val headers: Map<String, Any>
        get() {
            var headers = super.headers.toMutableMap()
            headers["X-Device"] = xDevice
            headers["Accept-Language"] = language

            return headers
        }

    fun toBodyParams(): Map<String, Any> {
        var bodyParams = mutableMapOf<String, Any>()
        bodyParams["title"] = title
        bodyParams["transactionCode"] = transactionCode
        bodyParams["X-Device"] = xDevice
        return bodyParams
    }
}
