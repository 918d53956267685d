/*
 * Maps status strings to redeem states; some constants share or alias a string, so parsing folds
 * them onto fewer results.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem

enum class RedeemStatusType(val value: String) {
    PENDING("PENDING"),
    PAID("PAID"),
    FAILED("FAILED"),
    SUCCESS("SUCCESS"),
    WAITING("PENDING"),
    CANCEL("CANCELLED"),
    INQUIRY("INQUIRY");

    companion object {
        fun fromValue(type: String): RedeemStatusType {
            // Input is uppercased first, so "success" yields PAID, "PENDING" yields WAITING, and
            // only "CANCELLED" yields CANCEL; PENDING and SUCCESS are never returned, and other
            // text throws IllegalArgumentException.
            return when (type.uppercase()) {
                PAID.value, SUCCESS.value -> {
                    return PAID
                }
                // WAITING shares its value with PENDING and is matched first
                PENDING.value, WAITING.value -> {
                    return WAITING
                }
                FAILED.value -> {
                    return FAILED
                }
                CANCEL.value -> {
                    return CANCEL
                }
                INQUIRY.value -> {
                    return INQUIRY
                }
                else -> throw IllegalArgumentException()
            }
        }
    }
}
