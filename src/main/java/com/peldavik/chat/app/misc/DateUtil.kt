package com.peldavik.chat.app.misc

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the chat's member moderation and of the media and link lists.
 */
object DateUtil {

    /** A ban or suspension time as the server and the room participant table store it. */
    fun setBanSuspendDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

    /** The month header of the media and link lists, e.g. "March 2024". */
    fun getFormattedDateMediaLink(context: Context, date: Date): String =
        SimpleDateFormat("MMMM yyyy", context.resources.configuration.locales[0]).format(date)

    fun isMonthEqualIgnoreTime(context: Context, date1: Date, date2: Date): Boolean {
        val first = Calendar.getInstance().apply { time = date1 }
        val second = Calendar.getInstance().apply { time = date2 }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
    }
}
