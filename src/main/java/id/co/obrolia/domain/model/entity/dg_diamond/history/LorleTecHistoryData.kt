package id.co.obrolia.domain.model.entity.dg_diamond.history

import id.co.obrolia.domain.model.request.transaction.TransactionType

/**
 * codeVoucher is the only nullable field; nominal is kept as a Double.
 */
class LorleTecHistoryData(
    val productName: String,
    val itemName: String,
    val type: LorleTecHistoryType,
	val transactionCode: String,
	val transactionType: TransactionType,
    val date: String,
    val nominal: Double,
    val codeVoucher: String?
)
