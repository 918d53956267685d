/*
 * Lists the payment channels, each with its code string in paymentMethodName, and turns a code
 * back into its constant. Several codes differ from the constant names, so TRI holds "THREE",
 * BANK_TRANSFER holds "BANK" and CREDIT_CARD holds "CREDITCARD". Because of this, valueOf("THREE")
 * would throw, while getEnumPaymentMethod("THREE") returns TRI.
 */
package id.co.obrolia.constants

import java.util.Locale

/**
 * Every paymentMethodName is fully uppercase. The lookup below depends on this, because it
 * uppercases its input before comparing.
 */
enum class PaymentMethod(val paymentMethodName: String) {
    MKIOS("MKIOS"),
    LINKAJA("LINKAJA"),
    LINKAJA_ELISA("LINKAJA_ELISA"),
    TELKOMSEL("TSEL"),
    TELKOMSEL_PIN("TSEL_PIN"),
    TELKOMSEL_OTP("TSEL_OTP"),
    GOPAY("GOPAY"),
    QRIS("QRIS"),
    OVO("OVO"),
    SHOPEEPAY("SHOPEEPAY"),
    CREDIT_CARD("CREDITCARD"),
    XL("XL"),
    BNI("BNI"),
    TRI("THREE"),
    INDOSAT("INDOSAT"),
    SMARTFREN("SMARTFREN"),
    BANK_TRANSFER("BANK"),
    BYU_OTP("BYU_OTP"),
    DG_DIAMOND("DG_DIAMOND"),
    LINKAJA_NUON("LINKAJA_NUON"),
    QRIS_NUON("QRIS_NUON"),
    OVO_NUON("OVO_NUON"),
    SHOPEEPAY_NUON("SHOPEE_NUON"),
    DANA_NUON("DANA_NUON"),
    GOPAY_NUON("GOPAY_NUON");

    companion object {
        /**
         * Uppercases the input and compares it against each paymentMethodName, which has one
         * branch per constant. For example, "tsel_pin" gives TELKOMSEL_PIN and "three" gives TRI.
         * The string "tri" throws IllegalArgumentException, and the message names the input. A new
         * constant needs its own branch here, or lookups for it throw.
         */
        @JvmStatic
        fun getEnumPaymentMethod(paymentMethod: String): PaymentMethod {
            // Locale.ROOT keeps the case mapping independent of the device locale. With a Turkish
            // locale, for example, "i" would become a dotted capital, and "linkaja" would no
            // longer match.
            return when(paymentMethod.uppercase(Locale.ROOT)) {
                MKIOS.paymentMethodName -> MKIOS
                LINKAJA.paymentMethodName -> LINKAJA
                LINKAJA_ELISA.paymentMethodName -> LINKAJA_ELISA
                TELKOMSEL_PIN.paymentMethodName -> TELKOMSEL_PIN
                TELKOMSEL_OTP.paymentMethodName -> TELKOMSEL_OTP
                // Branch order has no effect, because each branch tests exact equality, so "TSEL"
                // never matches "TSEL_PIN".
                TELKOMSEL.paymentMethodName -> TELKOMSEL
                GOPAY.paymentMethodName -> GOPAY
                QRIS.paymentMethodName -> QRIS
                OVO.paymentMethodName -> OVO
                SHOPEEPAY.paymentMethodName -> SHOPEEPAY
                CREDIT_CARD.paymentMethodName -> CREDIT_CARD
                XL.paymentMethodName -> XL
                BNI.paymentMethodName -> BNI
                BANK_TRANSFER.paymentMethodName -> BANK_TRANSFER
                TRI.paymentMethodName -> TRI
                INDOSAT.paymentMethodName -> INDOSAT
                SMARTFREN.paymentMethodName -> SMARTFREN
                BYU_OTP.paymentMethodName -> BYU_OTP
                DG_DIAMOND.paymentMethodName -> DG_DIAMOND
                LINKAJA_NUON.paymentMethodName -> LINKAJA_NUON
                QRIS_NUON.paymentMethodName -> QRIS_NUON
                OVO_NUON.paymentMethodName -> OVO_NUON
                SHOPEEPAY_NUON.paymentMethodName -> SHOPEEPAY_NUON
                DANA_NUON.paymentMethodName -> DANA_NUON
                GOPAY_NUON.paymentMethodName -> GOPAY_NUON
                else -> throw IllegalArgumentException("Payment method not found : $paymentMethod")
            }
        }
    }
}
