package app.random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadLocalRandomSourceTest {

    private val random = ThreadLocalRandomSource()

    @Test
    fun numbersStayInsideTheRange() {
        repeat(200) {
            val n = random.nextInt(3, 7)
            assertTrue(n in 3..6)
        }
        // A range of one value can only give that value.
        assertEquals(5, random.nextInt(5, 6))
        repeat(50) { assertTrue(random.nextBits(4) in 0..15) }
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyRangeIsRefused() {
        random.nextInt(4, 4)
    }
}
