/*
 * Pairs a transaction status with its settlement data, which may be null, as one immutable event
 * value.
 */
package app.payment.transaction

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData

data class TransactionStatusElisaEvent(val transactionStatus: TransactionStatusData, val transactionSettlement: TransactionSettlementData?)
