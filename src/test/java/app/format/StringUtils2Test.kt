package app.format

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtils2Test {

    @Test
    fun searchWordsBecomeWordBoundaryAlternatives() {
        assertEquals("\\bmobile|\\blegend", "mobile legend".toSearchRegex())
        assertEquals("", "   ".toSearchRegex())
        assertEquals("", (null as String?).toSearchRegex())
    }

    @Test
    fun languageCodesSanitizeToARegion() {
        assertEquals("ID", "id".sanitize())
        assertEquals("ID", "IN".sanitize())
        assertEquals("US", "en".sanitize())
    }

    @Test
    fun emptyTextTakesTheDefaultButBlankTextIsKept() {
        assertEquals("en", (null as String?) orDefault "en")
        assertEquals("en", "" orDefault "en")
        assertEquals(" ", " " orDefault "en")
    }

    @Test
    fun onlyAJsonObjectIsValidJson() {
        assertTrue("{\"a\":1}".isValidJson())
        assertFalse("[1,2]".isValidJson())
        assertFalse("not json".isValidJson())
    }

    @Test
    fun wwwIsLookedForAfterTheSchemePrefix() {
        assertTrue("https://www.example.com".startsWithWww())
        assertFalse("https://example.com".startsWithWww())
        assertFalse("https://www".startsWithWww())
    }

    @Test
    fun wordsAreCapitalizedOneByOne() {
        assertEquals("Hello World", "hELLO wORLD".capitalizeWords())
    }
}
