package id.co.obrolia.domain.model.request.transaction

import annotations.Generated

@Generated
enum class TransactionStatusType(val value: String) {
    /**
     * Match server strings against value, not against the constant name.
     */
    PAID("PAID"),
    WAITING_FOR_PAYMENT("WAITING_FOR_PAYMENT"),
    PENDING("PENDING"),
    CANCELLED("CANCELLED"),
    FAILED("FAILED")
}
