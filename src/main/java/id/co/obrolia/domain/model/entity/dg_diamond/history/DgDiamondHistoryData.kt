package id.co.obrolia.domain.model.entity.dg_diamond.history

import id.co.obrolia.domain.model.request.transaction.TransactionType

/**
 * codeVoucher is the only nullable field; nominal is kept as a Double.
 */
class DgDiamondHistoryData(
    val productName: String,
    val itemName: String,
    val type: DgDiamondHistoryType,
	val transactionCode: String,
	val transactionType: TransactionType,
    val date: String,
    val nominal: Double,
    val codeVoucher: String?
)
