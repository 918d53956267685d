package id.co.obrolia.constants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentMethodTest {

    @Test
    fun codesMapToMethodsWhateverTheirCase() {
        assertEquals(PaymentMethod.TELKOMSEL_PIN, PaymentMethod.getEnumPaymentMethod("tsel_pin"))
        // Codes that differ from the constant names.
        assertEquals(PaymentMethod.TRI, PaymentMethod.getEnumPaymentMethod("THREE"))
        assertEquals(PaymentMethod.SHOPEEPAY_NUON, PaymentMethod.getEnumPaymentMethod("Shopee_Nuon"))
        assertEquals(PaymentMethod.BANK_TRANSFER, PaymentMethod.getEnumPaymentMethod("bank"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownCodeIsRefused() {
        PaymentMethod.getEnumPaymentMethod("TELKOMSEL")
    }

    @Test
    fun providerKeyFollowsThePaymentChannel() {
        // The three channels of one operator share one prefix list.
        assertEquals(PrefixProviderKey.TELKOMSEL, PrefixProviderKey.providerKeyFor(PaymentMethod.TELKOMSEL_OTP))
        assertEquals(PrefixProviderKey.TELKOMSEL, PrefixProviderKey.providerKeyFor(PaymentMethod.TELKOMSEL_PIN))
        assertEquals(PrefixProviderKey.BYU, PrefixProviderKey.providerKeyFor(PaymentMethod.BYU_OTP))
        // A wallet has no phone prefix.
        assertNull(PrefixProviderKey.providerKeyFor(PaymentMethod.GOPAY))
    }
}
