/*
 * Maps a nullable date to a short relative-time label by comparing it with the current moment.
 * Recent times read as seconds, minutes, hours, yesterday or days ago, older dates this year as
 * day and month, and anything else with the year added.
 */
package app.format

import android.content.Context
import app.core.StringResources
import app.datetime.DateFormatter
import app.datetime.TimeAgo
import app.ui.getStringRes
import app.ui.getStringWithArgs
import java.util.Date

fun Date?.formatRelativeTime(context: Context): String? {
    // A null date gives null rather than a label.
    this ?: return null
    // A new Date() is taken on each call, so the same input can give different labels over time.
    val timeAgo = DateFormatter.timeAgo(this, Date())

    return when (timeAgo) {
        is TimeAgo.Second -> context.getStringRes(StringResources.label_a_few_seconds_ago)
        is TimeAgo.Minute -> when {
            // One minute takes the singular resource; any other count takes the plural.
            timeAgo.minute == 1 -> context.getStringWithArgs(StringResources.label_min_ago, timeAgo.minute)
            else -> context.getStringWithArgs(StringResources.label_mins_ago, timeAgo.minute)
        }
        is TimeAgo.Hours -> when (timeAgo.hours) {
            // Hour counts outside 1 to 23 fall through to the yesterday label.
            1 -> context.getStringRes(StringResources.label_an_hour_ago)
            in 2..23 -> context.getStringWithArgs(StringResources.label_hours_ago, timeAgo.hours)
            else -> context.getStringRes(StringResources.label_yesterday).capitalize()
        }
        is TimeAgo.Days.OneDayAgo -> context.getStringRes(StringResources.label_yesterday).capitalize()
        is TimeAgo.Days.Last7Day -> context.getStringWithArgs(StringResources.label_days_ago, timeAgo.dayAt)
        is TimeAgo.LongAgo.ThisYear -> with(DateFormatter) { "dd MMM".format2(this@formatRelativeTime) }.capitalizeWords()
        else -> with(DateFormatter) { "dd MMM yyyy".format2(this@formatRelativeTime) }.capitalizeWords()
    }
}
