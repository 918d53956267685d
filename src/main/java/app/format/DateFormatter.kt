package app.format

import android.content.Context
import app.core.StringResources
import app.datetime.DateFormatter
import app.datetime.TimeAgo
import app.ui.getStringRes
import app.ui.getStringWithArgs
import java.util.Date

/**
 * A null date gives null. The age is measured against the current time at each call.
 */
fun Date?.formatRelativeTime(context: Context): String? {
    this ?: return null
    val timeAgo = DateFormatter.instance.timeAgo(this, Date())

    // Dates from this year drop the year, e.g. "05 Mar". Older dates keep it, e.g. "05 Mar 2019".
    return when (timeAgo) {
        is TimeAgo.Seconds -> context.getStringRes(StringResources.label_a_few_seconds_ago)
        is TimeAgo.Minutes -> when {
            // Exactly one minute uses the singular label.
            timeAgo.minutes == 1 -> context.getStringWithArgs(StringResources.label_min_ago, timeAgo.minutes)
            else -> context.getStringWithArgs(StringResources.label_mins_ago, timeAgo.minutes)
        }
        is TimeAgo.Hours -> when (timeAgo.hours) {
            // Twenty-four hours or more reads as yesterday, the same text as OneDayAgo.
            1 -> context.getStringRes(StringResources.label_an_hour_ago)
            in 2..23 -> context.getStringWithArgs(StringResources.label_hours_ago, timeAgo.hours)
            else -> context.getStringRes(StringResources.label_yesterday).capitalize()
        }
        is TimeAgo.Days.OneDayAgo -> context.getStringRes(StringResources.label_yesterday).capitalize()
        is TimeAgo.Days.Last7Days -> context.getStringWithArgs(StringResources.label_days_ago, timeAgo.days)
        is TimeAgo.LongAgo.ThisYear -> DateFormatter.instance.format("dd MMM", this).capitalizeWords()
        else -> DateFormatter.instance.format("dd MMM yyyy", this).capitalizeWords()
    }
}
