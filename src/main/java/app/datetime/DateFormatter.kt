/*
 * Parses date strings and sorts the gap between two dates into a TimeAgo case. Each call builds a
 * new SimpleDateFormat through simpleDateFormat2, whose locale comes from CountryCodeProvider each
 * time, so no formatter instance is shared between calls. timeAgo relies on dayOfMonth and year,
 * which format a date with a short pattern and read the digits back as an Int.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateFormatter {

    private val defaultFormat = "".simpleDateFormat2

    /**
     * Set to the time at which this object is first initialized.
     */
    private var launchDate: Date? = Date()

    val getLaunchDate: Date
        get() = launchDate ?: Date()

    fun parseDate(pattern: String, dateString: String): Date {
        return pattern.simpleDateFormat2.apply {
            // The string is read in the fixed GMT+7 zone, while dayOfMonth and year format in the
            // default zone. parse throws a ParseException when the text does not match the
            // pattern.
            timeZone = TimeZone.getTimeZone("GMT+7")
        }.parse(dateString)

    }

    fun timeAgo(past: Date, current: Date): TimeAgo {
        val diffTime = current.time - past.time
        val diffSecond = TimeUnit.MILLISECONDS.toSeconds(diffTime)
        val diffMinute = TimeUnit.MILLISECONDS.toMinutes(diffTime)
        val hours = TimeUnit.MILLISECONDS.toHours(diffTime)
        val days = TimeUnit.MILLISECONDS.toDays(diffTime)

        // A zero or negative gap, where past is not before current, is reported as Now.
        return if (diffTime <= 0) {
            TimeAgo.Now
        } else {
            // The checks run in order from smallest unit to largest. A 90-minute gap gives
            // diffMinute 90 and hours 1, which leads to an Hours case. A 30-hour gap gives hours
            // 30 and days 1, which leads to OneDayAgo.
            when {
                diffSecond < 60 -> TimeAgo.Second(diffSecond.toInt())
                diffMinute < 60 -> TimeAgo.Minute(diffMinute.toInt())
                hours <= 24 -> {
                    when {
                        isSameDay(past, current) -> {
                            TimeAgo.Hours.Today(hours.toInt())
                        }
                        else -> {
                            TimeAgo.Hours.Yesterday(hours.toInt())
                        }
                    }
                }
                days == 0L -> TimeAgo.Days.SameDay
                days == 1L -> TimeAgo.Days.OneDayAgo
                days in 2..7 -> TimeAgo.Days.Last7Day(days.toInt())
                days > 7 -> {
                    if (isSameYear(past, current)) {
                        TimeAgo.LongAgo.ThisYear

                    } else {
                        TimeAgo.LongAgo.OtherYear
                    }
                }
                else -> {
                    TimeAgo.Year(year = year(past))
                }
            }
        }
    }

    private val createLocale: Locale
        get() = Locale(CountryCodeProvider.getCountryCode(), CountryCodeProvider.getCountryCode())

    fun String.format2(date: Date): String {
        return simpleDateFormat2.format(date)
    }

    fun dayOfMonth(date: Date): Int {
        return "dd".format2(date).toInt()
    }


    fun year(date: Date): Int {
        return "yyyy".format2(date).toInt()
    }

    /**
     * Compares only the day-of-month number, so dates in different months that share a day number
     * count as the same day.
     */
    fun isSameDay(past: Date, current: Date): Boolean {
        return dayOfMonth(past) == dayOfMonth(current)
    }

    fun isSameYear(past: Date, current: Date): Boolean {
        return year(past) == year(current)
    }

    val String.simpleDateFormat2: SimpleDateFormat
        get() = SimpleDateFormat(this, createLocale)
}
