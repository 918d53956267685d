/*
 * Holds one date string with its input pattern, and parses or reformats it with SimpleDateFormat
 * in the locale from getLocale. The instant called now is captured once, when the object is
 * created, and all the "now" methods and the fallbacks for a missing source use it. from and
 * setTimestamp set the source and return the same object, so calls chain into parse2 or format3.
 * The companion keeps one shared instance, which create replaces.
 */
package app.datetime2

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFormatterImpl : DateFormatter {

    var dateSource: String? = null
    private var locale: Locale? = null

    /**
     * Fixed at construction: an object made at 10:00 still reports 10:00 at 10:05.
     */
    private val now: Date = Calendar.getInstance().time
    var inputPattern: String = "yyyy-MM-dd HH:mm:ss"
    var outputPattern: String = "yyyy-MM-dd HH:mm:ss"

    override fun from(dateTime: String, format: String): DateFormatter {
        dateSource = dateTime
        inputPattern = format
        return this
    }

    override fun setTimestamp(timestamp: Long): DateFormatter {
        // Formats epoch milliseconds with the default pattern; inputPattern is left unchanged.
        dateSource = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getLocale()).format(timestamp)
        return this
    }

    fun resolveDate(): Date {
        // With no source, returns now directly instead of parsing.
        val dateSource = this.dateSource ?: return now
        return SimpleDateFormat(inputPattern, getLocale()).parse(dateSource ?: getNowString())
    }

    override fun parse2(): Date {
        if (dateSource == null) {
            Timber.w("toDate : date source null must define using from method")
        }
        return if (dateSource != null) {
            // SimpleDateFormat.parse throws ParseException when dateSource does not match
            // inputPattern.
            SimpleDateFormat(inputPattern, getLocale()).parse(dateSource!!)
        } else {
            SimpleDateFormat(inputPattern, getLocale()).parse(getNowString())
        }
    }

    override fun format3(newFormat: String?): String {
        this.outputPattern = newFormat ?: "yyyy-MM-dd HH:mm:ss"
        if (newFormat == null) {
            Timber.w("toFormat : format param null")
            // falls back to the default pattern when no format is given
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getLocale()).format(resolveDate())
        }
        // Example: a newFormat of HH:mm keeps only the hour and minute of the date read from the
        // source.
        val date = SimpleDateFormat(newFormat, getLocale()).format(resolveDate())
        Timber.d("${DateFormatter::class.java.canonicalName} - new date : $date")
        return date
    }

    override fun getEndOfDay(): Date {
        // Keeps the calendar day of now and sets the time to 23:59:59.
        val date = SimpleDateFormat("yyyy-MM-dd", getLocale()).format(now) + " 23:59:59"
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getLocale()).parse(date)

    }

    override fun getNow(): Date {
        return now
    }

    override fun getNowString(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", getLocale()).format(getNow())
    }

    fun getLocale(): Locale {
        // Falls back to the device's default locale while locale is null.
        return locale ?: Locale.getDefault()
    }

    companion object {

        private var sharedInstance: DateFormatter? = null

        /**
         * Each call makes a new object and overwrites the shared instance.
         */
        fun create(): DateFormatter {
            instance = DateFormatterImpl()
            return instance!!
        }

        var instance: DateFormatter?
            get() = sharedInstance
            set(value) {
                this.sharedInstance = value
            }
    }
}
