/*
 * Classifies Indonesian mobile numbers by operator from their leading digits. Each is*Number check
 * reduces the number to a canonical prefix through extractPrefix, then looks that prefix up in a
 * comma-separated list, using its own built-in list when the caller passes an empty one. The
 * find*Identifier functions apply one check across identifier responses and return the first
 * matching mobile entry, and detectOperator runs the checks in a fixed order and maps the first
 * hit to a PhoneNumberOperatorType. The object holds no state, so calls need no particular order.
 */
package id.co.obrolia.helper.view

import id.co.obrolia.data.remote.response.profile.IdentifierV2Response
import id.co.obrolia.helper.phone_number_operator.PhoneNumberOperatorType

object PhoneNumberOperatorDetector {

    // Helper function untuk mengekstrak prefix dengan berbagai ukuran
    private fun extractPrefix(phoneNumber: String): String {
        // Rewrites the four accepted input shapes into the form the prefix lists use, either "0"
        // plus three digits or "+62" plus three digits. Anything else, or input too short for its
        // branch, yields an empty string, e.g. "+6281" with five characters.
        return when {
            phoneNumber.startsWith("+") && phoneNumber.length >= 6 -> phoneNumber.substring(0, 6) // +62xxx (6 char)
            phoneNumber.startsWith("0") && phoneNumber.length >= 4 -> phoneNumber.substring(0, 4) // 0xxx (4 char)
            // "6281234" becomes "+62812", the same key a number written with a plus sign produces.
            phoneNumber.startsWith("6") && phoneNumber.length >= 5 -> "+${phoneNumber.substring(0, 5)}" // +62xxx dari variasi
            // "81234" becomes "0812"; substring(0, 3) needs at least three characters, which the
            // callers' length check guarantees.
            phoneNumber.startsWith("8") -> "0${phoneNumber.substring(0, 3)}" // 0xxx dari variasi
            else -> ""
        }
    }

    @JvmStatic
    fun findIndosatIdentifier(prefixList: String, data: List<IdentifierV2Response>?): String? {
        // Returns null when data is null or nothing qualifies. Only entries typed "mobile" are
        // tested, and list order decides which of several matches is returned; the other find
        // functions follow the same rule.
        return data?.firstOrNull {
            it.idenType == "mobile" && isIndosatNumber(
                prefixList,
                it.identifierId
            )
        }?.identifierId
    }

    @JvmStatic
    fun findSmartfrenIdentifier(prefixList: String, data: List<IdentifierV2Response>?): String? {
        return data?.firstOrNull {
            it.idenType == "mobile" && isSmartfrenNumber(
                prefixList,
                it.identifierId
            )
        }?.identifierId
    }

    @JvmStatic
    fun findTelkomselIdentifier(prefixList: String, data: List<IdentifierV2Response>?): String? {
        return data?.firstOrNull {
            it.idenType == "mobile" && isTelkomselNumber(
                prefixList,
                it.identifierId
            )
        }?.identifierId
    }

    @JvmStatic
    fun findThreeIdentifier(prefixList: String, data: List<IdentifierV2Response>?): String? {
        return data?.firstOrNull {
            it.idenType == "mobile" && isThreeNumber(
                prefixList,
                it.identifierId
            )
        }?.identifierId
    }

    @JvmStatic
    fun findXlIdentifier(prefixList: String, data: List<IdentifierV2Response>?): String? {
        return data?.firstOrNull { it.idenType == "mobile" && isXlNumber(prefixList, it.identifierId) }?.identifierId
    }

    @JvmStatic
    fun isByuNumber(prefixList: String, phoneNumber: String): Boolean {
        // The three-character minimum keeps the "8" branch of extractPrefix from reading past the
        // end of the string.
        return if (phoneNumber.length >= 3) {
            // Matching is exact string equality against the comma-split list with no trimming, so
            // an entry written as " 0851" never matches. An empty prefixList falls back to the
            // built-in list below.
            val prefix = extractPrefix(phoneNumber)
            // A number whose start fits no extractPrefix branch, such as "1234", is rejected
            // before any list is consulted.
            if (prefix.isEmpty()) return false
            (prefixList
                .takeIf { it.isNotEmpty() } ?: run {
                "0851,+62851"
            }).split(",").any { it == prefix }
        } else true
    }

    @JvmStatic
    fun isTelkomselNumber(prefixList: String, phoneNumber: String): Boolean {
        // Same flow as isByuNumber with the Telkomsel defaults; e.g. "+6281234567" reduces to
        // "+62812", which is listed.
        return if (phoneNumber.length >= 3) {
            val prefix = extractPrefix(phoneNumber)
            if (prefix.isEmpty()) return false
            (prefixList
                .takeIf { it.isNotEmpty() } ?: run {
                "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853"
            }).split(",").any { it == prefix }
        } else true
    }

    @JvmStatic
    fun isThreeNumber(prefixList: String, phoneNumber: String): Boolean {
        // e.g. "8961234" becomes "0896", found in the default list.
        return if (phoneNumber.length >= 3) {
            val prefix = extractPrefix(phoneNumber)
            if (prefix.isEmpty()) return false
            (prefixList
                .takeIf { it.isNotEmpty() } ?: run {
                "0895,0896,0897,0898,0899,+62895,+62896,+62897,+62898,+62899"
            }).split(",").any { it == prefix }
        } else true
    }

    @JvmStatic
    fun isXlNumber(prefixList: String, phoneNumber: String): Boolean {
        // e.g. "6287712345" becomes "+62877", one of the XL defaults.
        return if (phoneNumber.length >= 3) {
            val prefix = extractPrefix(phoneNumber)
            if (prefix.isEmpty()) return false
            (prefixList
                .takeIf { it.isNotEmpty() } ?: run {
                "0817,0818,0819,0859,0877,0878,0831,0832,0833,0838,+62817,+62818,+62819,+62859,+62877,+62878,+62831,+62832,+62833,+62838"
            }).split(",").any { it == prefix }
        } else true
    }

    /**
     * Null input gives UNKNOWN. The checks run in the order written and the first match decides,
     * so a prefix present in two lists is reported for the earlier operator. Every call passes its
     * list explicitly, so the built-in defaults inside the checks are not used here.
     */
    fun detectOperator(phoneNumber: String?): PhoneNumberOperatorType {
        if (phoneNumber != null) {
            return when {
                isTelkomselNumber(
                    "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853",
                    phoneNumber
                ) -> PhoneNumberOperatorType.TELKOMSEL

                isXlNumber(
                    "0817,0818,0819,0859,0877,0878,0831,0832,0833,0838,+62817,+62818,+62819,+62859,+62877,+62878,+62831,+62832,+62833,+62838",
                    phoneNumber
                ) -> PhoneNumberOperatorType.XL

                isIndosatNumber(
                    "0814,0815,0816,0855,0856,0857,0858,+62814,+62815,+62816,+62855,+62856,+62857,+62858",
                    phoneNumber
                ) -> PhoneNumberOperatorType.INDOSAT

                isThreeNumber(
                    "0895,0896,0897,0898,0899,+62895,+62896,+62897,+62898,+62899",
                    phoneNumber
                ) -> PhoneNumberOperatorType.THREE

                isSmartfrenNumber(
                    "0881,0882,0883,0884,0885,0886,0887,0888,0889,+62881,+62882,+62883,+62884,+62885,+62886,+62887,+62888,+62889",
                    phoneNumber
                ) -> PhoneNumberOperatorType.SMARTFREN

                isByuNumber("0851,+62851", phoneNumber) -> PhoneNumberOperatorType.BYU
                else -> PhoneNumberOperatorType.UNKNOWN
            }
        } else {
            return PhoneNumberOperatorType.UNKNOWN
        }
    }

    fun isIndosatNumber(prefixList: String, phoneNumber: String): Boolean {
        return if (phoneNumber.length >= 3) {
            val prefix = extractPrefix(phoneNumber)
            if (prefix.isEmpty()) return false
            (prefixList
                .takeIf { it.isNotEmpty() } ?: run {
                "0814,0815,0816,0855,0856,0857,0858,+62814,+62815,+62816,+62855,+62856,+62857,+62858"
            }).split(",").any { it == prefix }
        } else true
    }

    fun isSmartfrenNumber(prefixList: String, phoneNumber: String): Boolean {
        return if (phoneNumber.length >= 3) {
            val prefix = extractPrefix(phoneNumber)
            if (prefix.isEmpty()) return false
            (prefixList
                .takeIf { it.isNotEmpty() } ?: run {
                "0881,0882,0883,0884,0885,0886,0887,0888,0889,+62881,+62882,+62883,+62884,+62885,+62886,+62887,+62888,+62889"
            }).split(",").any { it == prefix }
        } else true
    }
}
