/*
 * Lists four transaction states, each keyed by text equal to its own name.
 */
package id.co.obrolia.constants

enum class TransactionStatusConstant(val key: String) {
    PENDING(key = "PENDING"),
    PAID(key = "PAID"),
    FAILED(key = "FAILED"),
    SUCCESS(key = "SUCCESS"),
}
