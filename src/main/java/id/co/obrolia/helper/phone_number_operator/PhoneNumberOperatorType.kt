/*
 * Lists mobile operators, each paired with a lowercase string value, plus an UNKNOWN entry.
 */
package id.co.obrolia.helper.phone_number_operator

enum class PhoneNumberOperatorType(val value: String){
    TELKOMSEL("telkomsel"),
    XL("xl"),
    THREE("three"),
    INDOSAT("indosat"),
    SMARTFREN("smartfren"),
    BYU("byu"),
    UNKNOWN("unknown")
}
