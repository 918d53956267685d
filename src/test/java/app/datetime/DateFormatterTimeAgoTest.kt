package app.datetime

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateFormatterTimeAgoTest {

    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int = 0, second: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute, second) }.time

    private val now = at(2024, Calendar.MARCH, 20, 12)

    @Test
    fun aPastDateIsToldInTheLargestFittingUnit() {
        assertEquals(TimeAgo.Second(30), DateFormatter.timeAgo(at(2024, Calendar.MARCH, 20, 11, 59, 30), now))
        // 90 seconds are truncated to one minute
        assertEquals(TimeAgo.Minute(1), DateFormatter.timeAgo(at(2024, Calendar.MARCH, 20, 11, 58, 30), now))
        assertEquals(TimeAgo.Hours.Today(3), DateFormatter.timeAgo(at(2024, Calendar.MARCH, 20, 9), now))
        assertEquals(TimeAgo.Days.Last7Day(5), DateFormatter.timeAgo(at(2024, Calendar.MARCH, 15, 10), now))
    }

    @Test
    fun withinADayTheDayOfMonthTellsTodayFromYesterday() {
        val morning = at(2024, Calendar.MARCH, 21, 9)
        assertEquals(TimeAgo.Hours.Yesterday(10), DateFormatter.timeAgo(at(2024, Calendar.MARCH, 20, 23), morning))
    }

    @Test
    fun olderDatesAreSplitByYear() {
        assertEquals(TimeAgo.LongAgo.ThisYear, DateFormatter.timeAgo(at(2024, Calendar.JANUARY, 2, 12), now))
        assertEquals(TimeAgo.LongAgo.OtherYear, DateFormatter.timeAgo(at(2023, Calendar.DECEMBER, 1, 12), now))
    }

    @Test
    fun aDateNotBeforeNowIsNow() {
        assertEquals(TimeAgo.Now, DateFormatter.timeAgo(now, now))
        assertEquals(TimeAgo.Now, DateFormatter.timeAgo(at(2024, Calendar.MARCH, 21, 12), now))
    }
}
