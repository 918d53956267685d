/*
 * Status request that sends the transaction id as a body parameter and inherits the empty query
 * parameters.
 */
package id.co.obrolia.domain.model.request.transaction.status

class TransactionStatusV1FetchingRequest(
    override var accessToken: String? = null,
    val transactionId: String
) : TransactionStatusFetchingRequest(accessToken) {
    override val bodyParams: Map<String, Any>
        get() = super.bodyParams.toMutableMap().also {
            it["transactionId"] = transactionId
        }
}
