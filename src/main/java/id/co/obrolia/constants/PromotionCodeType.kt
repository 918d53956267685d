/*
 * Promotion code kinds, each with its string value, plus a parser from that string.
 */
package id.co.obrolia.constants

enum class PromotionCodeType(var value: String) {
    PROMOTION_CODE("promotion_code"),
    RANDOM_DISC_CODE("random_disc_code"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches only "promotion_code" and "random_disc_code", exactly and case-sensitively. Any
         * other string, "unknown" included, throws IllegalArgumentException without a message.
         */
        fun fromType(type: String): PromotionCodeType {
            return when(type) {
                PROMOTION_CODE.value -> PROMOTION_CODE
                RANDOM_DISC_CODE.value -> RANDOM_DISC_CODE
                else -> throw IllegalArgumentException()
            }
        }
    }
}
