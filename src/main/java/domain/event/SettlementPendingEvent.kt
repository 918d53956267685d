package domain.event

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData

/**
 * Posted when a settlement is pending (checkout url / app payment); the purchase host keeps it.
 */
data class SettlementPendingEvent(val settlement: TransactionSettlementData)
