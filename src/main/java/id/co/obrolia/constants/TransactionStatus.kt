/*
 * Pairs each transaction state with its status text, and resolves a text back to a state.
 */
package id.co.obrolia.constants

enum class TransactionStatus(val status: String) {
    PENDING(status = "PENDING"),
    PAID(status = "PAID"),
    FAILED(status = "FAILED"),
    SUCCESS(status = "SUCCESS"),
    WAITING(status = "PENDING"),
    CANCEL(status = "CANCELLED"),
    INQUIRY(status = "INQUIRY");


    companion object {
        @JvmStatic
        fun getEnumTransactionStatus(status: String?): TransactionStatus? = findByStatus(status)

        fun findByStatus(status: String?): TransactionStatus? {
            // Upper-casing makes the match case-insensitive. For example, "cancelled" gives
            // CANCEL, but "CANCEL" gives null because the status text is compared, not the
            // constant name. WAITING has no branch, so it is never returned.
            return when (status?.uppercase()) {
                PAID.status -> PAID
                PENDING.status -> PENDING
                FAILED.status -> FAILED
                SUCCESS.status -> SUCCESS
                CANCEL.status -> CANCEL
                INQUIRY.status -> INQUIRY
                else -> null
            }
        }
    }
}
