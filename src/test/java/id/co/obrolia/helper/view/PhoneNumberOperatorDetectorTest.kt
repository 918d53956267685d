package id.co.obrolia.helper.view

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response
import id.co.obrolia.helper.phone_number_operator.PhoneNumberOperatorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class PhoneNumberOperatorDetectorTest {

    @Test
    fun detectsTheOperatorFromLocalAndInternationalPrefixes() {
        assertEquals(PhoneNumberOperatorType.TELKOMSEL, PhoneNumberOperatorDetector.detectOperator("081234567890"))
        assertEquals(PhoneNumberOperatorType.XL, PhoneNumberOperatorDetector.detectOperator("+6281712345678"))
        assertEquals(PhoneNumberOperatorType.INDOSAT, PhoneNumberOperatorDetector.detectOperator("6285612345678"))
        assertEquals(PhoneNumberOperatorType.THREE, PhoneNumberOperatorDetector.detectOperator("89512345678"))
        assertEquals(PhoneNumberOperatorType.SMARTFREN, PhoneNumberOperatorDetector.detectOperator("088112345678"))
    }

    @Test
    fun unknownPrefixesAndNullAreUnknown() {
        assertEquals(PhoneNumberOperatorType.UNKNOWN, PhoneNumberOperatorDetector.detectOperator("070012345"))
        assertEquals(PhoneNumberOperatorType.UNKNOWN, PhoneNumberOperatorDetector.detectOperator(null))
        assertFalse(PhoneNumberOperatorDetector.isXlNumber("", "x0817123"))
    }

    @Test
    fun findsTheFirstMobileIdentifierOfTheOperator() {
        val json = """[{"identifierID":"081211110000","idenType":"email"},
            {"identifierID":"081722220000","idenType":"mobile"},
            {"identifierID":"081233330000","idenType":"mobile"}]"""
        val data: List<IdentifierV2Response> =
            Gson().fromJson(json, object : TypeToken<List<IdentifierV2Response>>() {}.type)

        assertEquals("081233330000", PhoneNumberOperatorDetector.findTelkomselIdentifier("", data))
        assertEquals("081722220000", PhoneNumberOperatorDetector.findXlIdentifier("0817", data))
        assertNull(PhoneNumberOperatorDetector.findIndosatIdentifier("", data))
        assertNull(PhoneNumberOperatorDetector.findThreeIdentifier("", null))
    }
}
