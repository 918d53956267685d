/*
 * Builds the filter, paging and period parameters for a paged transaction history query, on top of
 * the paging and token handled by CollectionRequest. Only non-empty or positive fields become
 * query entries, and the start and end dates are widened to whole days.
 */
package id.co.obrolia.domain.model.request.transaction.history

import id.co.obrolia.domain.model.request.collection.CollectionRequest

open class TransactionHistoryCollectionFetchingRequest(
    override var accessToken: String? = null,
    override val limit: Long = 0L,
    override val page: Long = 0L,
    open val name: String? = null,
    val productId: String? = null,
    val periodTime: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    open val status: String? = null,
    open val transactionType: String? = null
) : CollectionRequest(limit, page, accessToken) {

    /**
     * Must be assigned before headers is read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var language: String

    override val headers: Map<String, Any>
        get() {
            val headersMap = super.headers.toMutableMap()

            headersMap["Accept-Language"] = language

            return headersMap
        }

    open val queryParams: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            // productId must parse as an Int, or toInt throws NumberFormatException.
            if (!productId.isNullOrEmpty()) map["productId"] = productId.toInt()
            if (!status.isNullOrEmpty()) map["status"] = status!!
            if (limit > 0L) map["limit"] = limit
            if (page > 0L) map["page"] = page
            // name is sent under the transactionType key, while the transactionType field itself
            // goes out as filter.
            if (!name.isNullOrEmpty()) map["transactionType"] = name!!
            if (transactionType != null) map["filter"] = transactionType!!

            if (!periodTime.isNullOrEmpty()) map["period"] = periodTime
            // The start date gets a midnight time and the end date gets 23:59:59, so both boundary
            // days are fully covered.
            if (!startDate.isNullOrEmpty()) map["startDate"] = "$startDate 00:00:00"
            if (!endDate.isNullOrEmpty()) map["endDate"] = "$endDate 23:59:59"

            return map
        }

}
