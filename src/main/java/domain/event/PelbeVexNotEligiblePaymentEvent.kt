/*
 * Carries a required payment name plus an item id and bid, both defaulting to null.
 */
package domain.event

data class PelbeVexNotEligiblePaymentEvent(
    val itemId: String? = null,
    val bid: String? = null,
    val paymentName: String
)
