package id.co.obrolia.domain.model.request.transaction

import annotations.Generated

@Generated
enum class TransactionType(val type: String) {

    DEBIT("DEBIT"),
    CREDIT("CREDIT"),
    REGULAR("REGULAR"),
    REDEEM("REDEEM"),
    /**
     * Server strings use hyphens where the constant names use underscores.
     */
    CREDIT_SUBSCRIPTION("CREDIT-SUBSCRIPTION"),
    REDEEM_DGD("REDEEM-DGD"),
    UNDEFINED("")
}
