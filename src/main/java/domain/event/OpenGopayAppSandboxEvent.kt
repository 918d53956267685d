/*
 * Pairs a URL string with transaction settlement data in one immutable value.
 */
package domain.event

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData

data class OpenGopayAppSandboxEvent(
    val url: String,
    val settlement: TransactionSettlementData
)
