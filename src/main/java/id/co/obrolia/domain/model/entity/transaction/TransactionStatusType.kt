/*
 * Maps transaction status strings to a small set of states, each carrying the text it is matched
 * against.
 */
package id.co.obrolia.domain.model.entity.transaction

enum class TransactionStatusType(val value: String) {
    PAID("PAID"),
    WAITING("INQUIRY"),
    PENDING("PENDING"),
    FAILED("FAILED"),
    CANCEL("CANCELLED"),
    SUCCESS("SUCCESS"),
    ;

    companion object {
        /**
         * Matching ignores case and compares against value, not the constant name. "success" and
         * "PAID" both give PAID, so SUCCESS is never returned; "INQUIRY" gives WAITING; "WAITING"
         * or any unknown text throws IllegalArgumentException.
         */
        fun fromString(type: String): TransactionStatusType {
            return when(type.uppercase()) {
                SUCCESS.value -> PAID
                PAID.value -> PAID
                WAITING.value -> WAITING
                PENDING.value -> PENDING
                FAILED.value -> FAILED
                CANCEL.value -> CANCEL
                else -> throw IllegalArgumentException()
            }
        }
    }
}
