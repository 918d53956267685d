package id.co.obrolia.constants

/**
 * EARNING is sent as "credit" and REDEEM as "debit", not by their names.
 */
enum class DgPointHistoryType(val string: String) {
    ALL("all"),
    EARNING("credit"),
    REDEEM("debit")
}
