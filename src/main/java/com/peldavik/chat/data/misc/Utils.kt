package com.peldavik.chat.data.misc

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import annotations.Generated

@Generated
class Utils {
    @Generated
    object Date {
        @Throws(ParseException::class)
        fun fromString(pattern: String, d: String): java.util.Date? {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            return format.parse(d)
        }

        fun fromDateToMilis(date: java.util.Date? = null): Long?{
            return date?.time
        }

        fun fromMilisToDate(milis: Long): java.util.Date{
            return java.util.Date(milis)
        }

        @Throws(ParseException::class)
        fun fromLocalDateTimeToMilis(d: String, format: String): Long = SimpleDateFormat(
            format,
            Locale.getDefault()
        ).run {
            timeZone = TimeZone.getTimeZone("GMT+7")
            parse(d)?.time ?: 0L
        }
    }
}
