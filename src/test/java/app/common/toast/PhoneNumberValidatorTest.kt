package app.common.toast

import id.co.obrolia.constants.PrefixProviderKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberValidatorTest {

    @Test
    fun normalizeGivesTheCountryCodeForm() {
        assertEquals("62812345678", PhoneNumberValidator.normalize("62", "0812345678"))
        assertEquals("62812345678", PhoneNumberValidator.normalize("62", "812345678"))
        assertEquals("62812345678", PhoneNumberValidator.normalize("62", "62812345678"))
        assertEquals("", PhoneNumberValidator.normalize("62", ""))
    }

    @Test
    fun theProviderPatternTakesOnlyThatProvidersPrefixes() {
        val telkomsel = PhoneNumberValidator.getPrefixRegex(PrefixProviderKey.TELKOMSEL)

        assertTrue("081212345678".matches(telkomsel))
        assertTrue("+6281212345678".matches(telkomsel))
        assertFalse("081712345678".matches(telkomsel))
        assertTrue("081712345678".matches(PhoneNumberValidator.getPrefixRegex(PrefixProviderKey.XL)))
    }
}
