/*
 * Status request that sends the transaction code both as a query parameter and in the body.
 */
package id.co.obrolia.domain.model.request.transaction.status

class TransactionStatusV2FetchingRequest(
    override var accessToken: String?,
    val transactionCode: String
) : TransactionStatusFetchingRequest(accessToken) {
    /**
     * Both maps start from a copy of the parent map, so each holds only transactionCode.
     */
    override val queryParams: Map<String, Any>
        get() = super.queryParams.toMutableMap().also {
            it["transactionCode"] = transactionCode
        }

    override val bodyParams: Map<String, Any>
        get() = super.bodyParams.toMutableMap().also {
            it["transactionCode"] = transactionCode
        }
}
