/*
 * Event holding an optional transaction status, null by default, and a close-activity flag, false
 * by default.
 */
package app.payment.transaction

import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData

data class TransactionStatusEvent(val transactionStatus: TransactionStatusData? = null, val closeActivity: Boolean = false)
