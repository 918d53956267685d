/*
 * Pairs each mobile operator with a key string prefixed "regex_". It also picks the operator key
 * that fits a given payment method.
 */
package id.co.obrolia.constants

import timber.log.Timber

enum class PrefixProviderKey(val regex: String) {
    XL("regex_xl"),
    SMARTFREN("regex_smartfren"),
    INDOSAT("regex_indosat"),
    TRI("regex_tri"),
    TELKOMSEL("regex_telkomsel"),
    BYU("regex_byu");

    companion object {
        /**
         * All three Telkomsel methods share the TELKOMSEL key, and BYU_OTP gives BYU. XL,
         * SMARTFREN, INDOSAT and TRI map to the keys of the same name.
         */
        fun providerKeyFor(paymentMethod: PaymentMethod): PrefixProviderKey? {
            return when (paymentMethod) {
                PaymentMethod.TELKOMSEL,
                PaymentMethod.TELKOMSEL_OTP,
                PaymentMethod.TELKOMSEL_PIN -> TELKOMSEL
                PaymentMethod.BYU_OTP -> BYU
                PaymentMethod.XL -> XL
                PaymentMethod.SMARTFREN -> SMARTFREN
                PaymentMethod.INDOSAT -> INDOSAT
                PaymentMethod.TRI -> TRI
                else -> {
                    Timber.d("Prefix By Payment Channel Not Found")
                    null
                }
            }
        }
    }
}
