package id.co.obrolia.domain.model.request.dg_diamond.history

import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest

/**
 * Category and status are fixed, so this request only lists paid DG-DIAMOND transactions; callers
 * set only paging, token and type.
 */
class DgDiamondHistoryCollectionFetchingRequest(
    override val limit: Long = 0,
    override val page: Long = 0,
    override var accessToken: String? = null,
    override val transactionType: String? = null,
) : TransactionHistoryCollectionFetchingRequest(
    accessToken = accessToken,
    limit = limit,
    page = page,
    name = "DG-DIAMOND",
    status = TransactionStatusType.PAID.value,
    transactionType = transactionType,
)
