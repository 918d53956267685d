package domain.event

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData

/**
 * Posted when a settlement expired or failed; the purchase host keeps it.
 */
data class SettlementFailedEvent(val settlement: TransactionSettlementData)
