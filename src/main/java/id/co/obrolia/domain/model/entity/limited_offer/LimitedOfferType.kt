package id.co.obrolia.domain.model.entity.limited_offer

import java.util.Locale

enum class LimitedOfferType(val type: String) {
    DISCOUNT("discount"),
    EXTRA("extra");

    companion object {
        /**
         * Matches case-insensitively using Locale.ROOT. Null or unknown strings give EXTRA, so
         * this never throws.
         */
        fun fromString(type: String?): LimitedOfferType {
            return when (type?.lowercase(Locale.ROOT)) {
                DISCOUNT.type -> DISCOUNT
                EXTRA.type -> EXTRA
                else -> EXTRA
            }
        }
    }
}
