/*
 * Names the three Telkomsel codes and looks up a constant from a code string. TELKOMSEL_SMS holds
 * the plain code "TSEL".
 */
package id.co.obrolia.constants

enum class PaymentMethodCode(val paymentMethod: String) {
    TELKOMSEL_PIN("TSEL_PIN"),
    TELKOMSEL_SMS("TSEL"),
    TELKOMSEL_OTP("TSEL_OTP");

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or any other string, such as "tsel", returns
         * null instead of throwing.
         */
        @JvmStatic
        fun getEnumPaymentMethod(paymentMethod: String?): PaymentMethodCode? {
            return when(paymentMethod) {
                TELKOMSEL_PIN.paymentMethod -> TELKOMSEL_PIN
                TELKOMSEL_OTP.paymentMethod -> TELKOMSEL_OTP
                TELKOMSEL_SMS.paymentMethod -> TELKOMSEL_SMS
                else -> null
            }
        }
    }


}
