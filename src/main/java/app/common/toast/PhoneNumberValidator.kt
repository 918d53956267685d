package app.common.toast

import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.helper.view.ContentHelper

/** Indonesian mobile numbers: the country-code form the server takes, and each provider's prefixes. */
object PhoneNumberValidator {

    /**
     * "0812..." becomes countryCode + "812..."; a number already starting with '+' or '6' is kept
     * as it is. An empty country code or number gives "".
     */
    fun normalize(countryCode: String, phoneNumber: String): String = when {
        countryCode.isEmpty() || phoneNumber.isEmpty() -> ""
        phoneNumber[0] == '+' || phoneNumber[0] == '6' -> phoneNumber
        phoneNumber[0] == '0' -> countryCode + phoneNumber.substring(1)
        else -> countryCode + phoneNumber
    }

    /** The local pattern of a provider's numbers, in 08.., 628.. or +628.. form. */
    fun getPrefixRegex(key: PrefixProviderKey): Regex {
        val prefixes = when (key) {
            PrefixProviderKey.TELKOMSEL -> "11|12|13|21|22|23|51|52|53"
            PrefixProviderKey.XL -> "17|18|19|59|77|78|31|32|33|38"
            PrefixProviderKey.INDOSAT -> "14|15|16|55|56|57|58"
            PrefixProviderKey.TRI -> "95|96|97|98|99"
            PrefixProviderKey.SMARTFREN -> "81|82|83|84|85|86|87|88|89"
            PrefixProviderKey.BYU -> "51"
        }
        return Regex("^(\\+62|62|0)8($prefixes)[0-9]{5,9}$")
    }

    /** Only digits, optionally after one leading '+'. */
    fun isValidFormat(phoneNumber: String): Boolean = Regex("^\\+?[0-9]+$").matches(phoneNumber)

    /** Whether the whole number matches the given pattern. */
    fun matchesRegex(phoneNumber: String, regex: String): Boolean = Regex(regex).matches(phoneNumber)

    /** Whether the number carries one of the provider's prefixes. */
    fun matchesProvider(phoneNumber: String, key: PrefixProviderKey): Boolean =
        getPrefixRegex(key).matches(phoneNumber)

    /** The message for a number that is not the provider's: its translation key by provider. */
    fun getErrorMessage(key: PrefixProviderKey): String = ContentHelper.getTranslation(
        when (key) {
            PrefixProviderKey.TELKOMSEL, PrefixProviderKey.BYU -> "purchase_message_not_telkomsel_operator_code"
            PrefixProviderKey.XL -> "purchase_message_not_xl_operator_code"
            PrefixProviderKey.INDOSAT -> "purchase_message_not_indosat_operator_code"
            PrefixProviderKey.TRI -> "purchase_message_not_three_operator_code"
            PrefixProviderKey.SMARTFREN -> "purchase_message_not_smartfren_operator_code"
        }
    )

    /** Whether the number has from min to max characters. */
    fun isValidLength(phoneNumber: String, min: Int, max: Int): Boolean = phoneNumber.length in min..max

    /**
     * Whether the number matches the pattern; without one, any Indonesian mobile number
     * (08.., 628.. or +628.. followed by 8 to 12 digits).
     */
    fun isValid(phoneNumber: String, regex: String = "^(\\+62|62|0)8[0-9]{8,12}$"): Boolean =
        Regex(regex).matches(phoneNumber)
}
