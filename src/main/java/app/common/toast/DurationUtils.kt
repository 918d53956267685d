/*
 * Turns millisecond spans into whole days between two Dates or into an hours, minutes and seconds
 * label, using truncating integer division.
 */
package app.common.toast

import java.util.Date

object DurationUtils {

    fun daysBetween(startDate: Date, endDate: Date): Long {
        val diff: Long = endDate.time - startDate.time
        // Truncates toward zero, so 36 hours gives 1, and an end before the start gives a negative
        // count.
        var diffDays: Long = (diff / (1000 * 60 * 60 * 24))
        val remainderHour = (diff % (1000 * 60 * 60 * 24))

        return diffDays
    }

    /**
     * format duration to HH:MM:SS
     */
    fun formatDuration(duration: Long): String {
        val hour: Long = duration / (60 * 60 * 1000)
        val hourRemainder: Long = duration % (60 * 60 * 1000)

        val minutes: Long = hourRemainder / (60 * 1000)
        val minutesRemainder: Long = hourRemainder % (60 * 1000)

        val seconds: Long = minutesRemainder / 1000

        var hourString = hour.toString()
        if (hour < 10) hourString = String.format("%02d", hour)

        val minutesString = String.format("%02d", minutes)

        val secondsString = String.format("%02d", seconds)

        // 3,723,000 ms gives "01 : 02 : 03", and hours are never cut, so 125 hours prints as "125
        // : 00 : 00".
        return "$hourString : $minutesString : $secondsString"
    }
}
