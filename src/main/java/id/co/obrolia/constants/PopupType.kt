/*
 * Maps each popup kind to its string value and parses a value back. INTERNAL holds
 * "duniagamesads".
 */
package id.co.obrolia.constants

import java.util.Locale

enum class PopupType(val value: String) {

    VIDEO("video"),
    LIVE("live"),
    EXTERNAL("external"),
    IMAGE("image"),
    GOOGLEADS("googleads"),
    ZALLEDEX_300("zalledex-300"),
    ZALLEDEX_320("zalledex-320"),
    INTERNAL("duniagamesads");

    companion object {
        /**
         * Scans values() and compares lowercased strings. For example, "GoogleAds" gives
         * GOOGLEADS, while null or an unmatched string such as "banner" falls back to EXTERNAL.
         */
        fun fromValue(type: String?): PopupType {
            for (popupType in values()) {
                if (popupType.value.lowercase(Locale.ROOT) == type?.lowercase(Locale.ROOT)) {
                    return popupType
                }
            }

            return EXTERNAL
        }
    }
}
