package id.co.obrolia.helper.view

import org.junit.Assert.assertEquals
import org.junit.Test

class CompactNumberFormatterTest {

    @Test
    fun shortensThousandsAndMillions() {
        assertEquals("999", 999.formatCompact())
        assertEquals("1.5K", 1500.formatCompact())
        assertEquals("1.2M", 1_250_000.formatCompact())
    }

    @Test
    fun roundsDownSoAValueNeverReachesTheNextUnit() {
        assertEquals("1.9K", 1999.formatCompact())
        assertEquals("999.9K", 999_999.formatCompact())
    }
}
