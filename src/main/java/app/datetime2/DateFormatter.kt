/*
 * Fluent contract for parsing a stored date string, reformatting it, and getting fixed reference
 * times.
 */
package app.datetime2

import java.util.Date

interface DateFormatter {

    fun from(dateTime: String, format: String): DateFormatter

    fun getNow(): Date

    fun getNowString(): String

    fun getEndOfDay(): Date

    fun parse2(): Date

    fun format3(newFormat: String?): String

    fun setTimestamp(timestamp: Long): DateFormatter
}
