package app.payment.transaction

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData

/**
 * The final status of a settlement the payment page polled, with the settlement it belongs to.
 */
data class TransactionStatusSettlementEvent(
    val transactionStatus: TransactionStatusData,
    val transactionSettlement: TransactionSettlementData?
)
