/*
 * Search variant of the history request that takes only token, paging and name, and reuses the
 * parent's query map.
 */
package id.co.obrolia.domain.model.request.transaction.history

class TransactionHistoryCollectionFindFetchingRequest(
    override var accessToken: String? = null,
    override val limit: Long = 0L,
    override val page: Long = 0L,
    override val name: String? = null
) : TransactionHistoryCollectionFetchingRequest(accessToken, limit, page) {

    override val queryParams: Map<String, Any>
        get() {
            val map = super.queryParams.toMutableMap()

            // A non-empty name is moved from the parent's transactionType key to productName.
            if (!name.isNullOrEmpty()) {
                map.remove("transactionType")
                map["productName"] = name
            }

            return map
        }

}
