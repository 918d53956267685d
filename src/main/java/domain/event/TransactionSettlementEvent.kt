/*
 * Carries settlement data, which is always required, plus an optional V1 settlement that is null
 * when omitted.
 */
package domain.event

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData

data class TransactionSettlementEvent(
    val settlement: TransactionSettlementData,
    val settlementV1: TransactionV1SettlementData? = null
)
