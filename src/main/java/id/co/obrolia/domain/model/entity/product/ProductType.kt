/*
 * Maps product type strings onto enum constants, ignoring letter case.
 */
package id.co.obrolia.domain.model.entity.product

import java.util.Locale

enum class ProductType(val type: String) {
    NON_TELCO("non-telco"),
    NON_TELCO_2("non telco"),
    TELCO("telco"),
    DG_DIAMOND("dg-diamond"),
    ALL("all"),
    MERCHANDISE("merch"),

    OTHER("other");


    companion object {
        /**
         * Lowercasing with Locale.ROOT makes "TELCO" give TELCO under any device locale. Both
         * "non-telco" and "non telco" give NON_TELCO, and any other string throws
         * IllegalArgumentException with no message.
         */
        fun fromType(type: String): ProductType = when (type.lowercase(Locale.ROOT)) {
            NON_TELCO.type -> NON_TELCO
            NON_TELCO_2.type -> NON_TELCO
            TELCO.type -> TELCO
            OTHER.type -> OTHER
            DG_DIAMOND.type -> DG_DIAMOND
            ALL.type -> ALL
            MERCHANDISE.type -> MERCHANDISE
            else -> throw IllegalArgumentException()
        }
    }
}
