/*
 * Converts between date strings in several fixed patterns, `Date` objects and display text. Each
 * method builds its own `SimpleDateFormat` in the device's default locale and, unless it sets one,
 * the default time zone, so no formatter instance is shared between calls. Parsers return null and
 * formatters return "" (one reformatter returns null) for null input or text that does not parse.
 * The only shared state is the context holder, which the month-name helpers use to read string
 * resources. `formatRelativeTime` chains `parseDateMinutes` with `formatDayShortMonth` as its
 * fallback, and `formatFullDateWib` and `formatDateRange` call the resource-based month-name
 * helpers.
 */
package id.co.obrolia.helper.view

import app.auth3.ContextHolder
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateFormatter {

    /**
     * Resolved once, when the object is first accessed, so the first call to any member runs this
     * lookup, even a call that only formats. Only `getShortMonthName` and `getMonthName` read it.
     */
    private val contextDataSource: ContextHolder = AppApplication.getAppComponent().getContextHolder()

    /**
     * Parsing with `SimpleDateFormat.parse(String)` stops once the pattern is satisfied, so text
     * with a trailing time part still parses and yields midnight of that day. Any exception is
     * swallowed and gives null.
     */
    @JvmStatic
    fun parseDate(date: String?): Date? {
        if (date == null) {
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var d: Date? = null
        try {
            d = sdf.parse(date)
        }catch (_: Exception) {
        }
        return d
    }

    /**
     * The result is day 1 of the month at midnight. Parsing is lenient by default, so a month of
     * 13 rolls over to January of the following year.
     */
    @JvmStatic
    fun parseYearMonth(date: String?): Date? {
        if (date == null) {
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var d: Date? = null
        try {
            d = sdf.parse(date)
        }catch (_: Exception) {
        }
        return d
    }

    /**
     * Pattern "M" gives 1 to 12 unpadded, so `toInt` succeeds. This differs from the 0-based
     * `Calendar.MONTH` index that `getMonthName` expects, so subtract one before passing the value
     * there.
     */
    fun getCurrentMonth(): Int {
        val date = Calendar.getInstance().time
        val dateEnd = SimpleDateFormat("M", Locale.getDefault()).format(date)
        return dateEnd.toInt()
    }

    /**
     * Same approach as `getCurrentMonth`, returning the year of the device clock in the default
     * time zone.
     */
    fun getCurrentYear(): Int {
        val date = Calendar.getInstance().time
        val dateEnd = SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
        return dateEnd.toInt()
    }

    @JvmStatic
    fun formatYearMonth(date: Date?): String {
        if (date == null) {
            return ""
        }
        val df = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return df.format(date)
    }

    @JvmStatic
    fun formatYear(date: Date?): String {
        if (date == null) {
            return ""
        }
        val df = SimpleDateFormat("yyyy", Locale.getDefault())
        return df.format(date)
    }

    /**
     * "MMMM" takes the full month name from the default locale's symbols, not from the app's
     * string resources as `getMonthName` does.
     */
    @JvmStatic
    fun formatMonthName(date: Date?): String {
        if (date == null) {
            return ""
        }
        val df = SimpleDateFormat("MMMM", Locale.getDefault())
        return df.format(date)
    }

    /**
     * Both patterns are compiled before the try, so an invalid pattern string throws to the
     * caller. A null date fails the `!!` inside the try and, like unparseable text, is logged and
     * yields "".
     */
    fun reformatDate(sourceFormat: String, resultFormat: String, date: String?): String {
        val sdfSource = SimpleDateFormat(sourceFormat, Locale.getDefault())
        val sdfResult = SimpleDateFormat(resultFormat, Locale.getDefault())
        return try {
            val d = sdfSource.parse(date!!)
            sdfResult.format(d!!)
        } catch (e: Exception) {
            Timber.w(e)
            ""
        }
    }

    /**
     * Seconds are required: text with only hours and minutes fails and returns null, and
     * `parseDateMinutes` covers that shape.
     */
    @JvmStatic
    fun parseDateTime(date: String?): Date? {
        if (date == null) {
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var d: Date? = null
        try {
            d = sdf.parse(date)
        }catch (_: Exception) {
        }
        return d
    }

    /**
     * Full strings with seconds also parse here, because the trailing ":ss" is ignored and the
     * seconds are dropped. `formatRelativeTime` goes through this, so its distances ignore
     * seconds.
     */
    @JvmStatic
    fun parseDateMinutes(date: String?): Date? {
        if (date == null) {
            return null
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        var d: Date? = null
        try {
            d = sdf.parse(date)
        }catch (_: Exception) {
        }
        return d
    }

    /**
     * With no date fields in the pattern, the result is that time of day on the epoch day in the
     * default time zone.
     */
    @JvmStatic
    fun parseTime(time: String?): Date? {
        if (time == null) {
            return null
        }
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        var d: Date? = null
        try {
            d = sdf.parse(time)
        }catch (_: Exception) {
        }
        return d
    }

    /**
     * Maps a 0-based `Calendar.MONTH` index (0 is January, 11 is December) to a short name from
     * string resources. Any other value, such as a 1-based 12, yields "".
     */
    private fun getShortMonthName(month: Int): String {
        val monthName: String = when(month){
            0 -> contextDataSource.context.getString(R.string.january_short)
            1 -> contextDataSource.context.getString(R.string.february_short)
            2 -> contextDataSource.context.getString(R.string.march_short)
            3 -> contextDataSource.context.getString(R.string.april_short)
            4 -> contextDataSource.context.getString(R.string.may_short)
            5 -> contextDataSource.context.getString(R.string.june_short)
            6 -> contextDataSource.context.getString(R.string.july_short)
            7 -> contextDataSource.context.getString(R.string.august_short)
            8 -> contextDataSource.context.getString(R.string.september_short)
            9 -> contextDataSource.context.getString(R.string.october_short)
            10 -> contextDataSource.context.getString(R.string.november_short)
            11 -> contextDataSource.context.getString(R.string.december_short)
            else -> ""
        }
        return monthName
    }

    /**
     * Uses the same 0-based index rule as `getShortMonthName`, but reads the full month-name
     * resources.
     */
    @JvmStatic
    fun getMonthName(month: Int): String {
        val monthName: String = when(month){
            0 -> contextDataSource.context.getString(R.string.january)
            1 -> contextDataSource.context.getString(R.string.february)
            2 -> contextDataSource.context.getString(R.string.march)
            3 -> contextDataSource.context.getString(R.string.april)
            4 -> contextDataSource.context.getString(R.string.may)
            5 -> contextDataSource.context.getString(R.string.june)
            6 -> contextDataSource.context.getString(R.string.july)
            7 -> contextDataSource.context.getString(R.string.august)
            8 -> contextDataSource.context.getString(R.string.september)
            9 -> contextDataSource.context.getString(R.string.october)
            10 -> contextDataSource.context.getString(R.string.november)
            11 -> contextDataSource.context.getString(R.string.december)
            else -> ""
        }
        return monthName
    }

    /**
     * Output is the abbreviated weekday, two-digit day and short month in the default locale. Only
     * `ParseException` is caught, and it gives "".
     */
    @JvmStatic
    fun formatDayOfWeekShort(date: String): String {
        // 19 is exactly the length of "yyyy-MM-dd HH:mm:ss", so fractional seconds or zone
        // suffixes are cut off before parsing. The sibling methods below repeat this step.
        val newDate = if (date.length > 19) date.substring(0, 19) else date
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOut = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
        return try {
            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)
        } catch (_: ParseException) {
            ""
        }
    }

    /**
     * Gives a two-digit day and short month, for example day 5 of March becomes "05 Mar" in an
     * English locale. `formatRelativeTime` also uses this as its fallback text.
     */
    fun formatDayShortMonth(date: String): String {
        val newDate = if (date.length > 19) date.substring(0, 19) else date
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOut = SimpleDateFormat("dd MMM", Locale.getDefault())
        return try {
            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)
        } catch (_: ParseException) {
            ""
        }
    }

    @JvmStatic
    fun formatDayShortMonthYear(date: String): String {
        val newDate = if (date.length > 19) date.substring(0, 19) else date
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOut = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return try {
            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)
        } catch (_: ParseException) {
            ""
        }
    }

    fun formatDayMonthYearFromDateTime(date: String): String {
        val newDate = if (date.length > 19) date.substring(0, 19) else date
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOut = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        return try {
            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)
        } catch (_: ParseException) {
            ""
        }
    }

    /**
     * Buckets the elapsed time between the parsed minute-precision timestamp and now into
     * translated phrases. All thresholds are Int millisecond products well below `Int.MAX_VALUE`,
     * compared against a Long distance.
     */
    fun formatRelativeTime(date: String): String {

        val currentTime = System.currentTimeMillis()
        val dateInString = parseDateMinutes(date)

        var output = ""

        if (dateInString != null){

            // The distance is negative for a time in the future, which falls into the first branch
            // and reads as one minute ago.
            val distance = currentTime - dateInString.time

            if (distance < 2*60*1000)
                output = ContentHelper.getTranslation("one_minute_ago")
            else if (distance < 50*60*1000)
                // Integer division truncates: 30 minutes is 1,800,000 ms and gives 30, and 49 min
                // 59 s gives 49. The translated template receives that Long as its single format
                // argument.
                output = String.format(ContentHelper.getTranslation("some_minutes_ago"), distance/(60*1000))
            else if (distance < 90*60*1000)
                output = ContentHelper.getTranslation("one_hour_ago")
            else if (distance < 24*60*60*1000)
                // The range starts at 90 minutes, so 100 minutes gives 100/60 = 1 in the hours
                // phrase. 5 hours gives 5.
                output = String.format(ContentHelper.getTranslation("some_hours_ago"), distance/(60*60*1000))
            else if (distance < 48*60*60*1000)
                output = ContentHelper.getTranslation("one_day_ago")
            else if (distance < 8*24*60*60*1000)
                // From 48 hours up to just under 8 days, the day count is truncated, so 3.5 days
                // gives 3. At 8 days or more, the code falls through to the short date.
                output = String.format(ContentHelper.getTranslation("some_days_ago"), distance/(24*60*60*1000))
            else
                output = formatDayShortMonth(date)

        }else {
            // This is reached when `parseDateMinutes` fails. `formatDayShortMonth` needs the full
            // seconds form, so if it fails too the result is "".
            output = formatDayShortMonth(date)
        }

        return output
    }

    @JvmStatic
    fun formatDayOfWeekDate(date: Date?): String {
        if (date == null) {
            return ""
        }

        // Weekday and month names come from `Locale("in")` when the default language equals its
        // language, otherwise from the default locale. The pattern is the same in both branches.
        val sdf: SimpleDateFormat = if (Locale.getDefault().language == Locale("in").language) {
            val cal = Calendar.getInstance()
            cal.time = date

            SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("in"))
        } else {
            SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault())
        }

        return sdf.format(date)
    }

    @JvmStatic
    fun formatDateTimeDash(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        return sdf.format(date)
    }

    @JvmStatic
    fun formatDateSlash(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return sdf.format(date)
    }

    @JvmStatic
    fun formatIsoDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date)
    }

    @JvmStatic
    fun formatMonthYear(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Formatting in UTC removes the device offset, so a `Date` holding elapsed milliseconds reads
     * as a duration: 3,725,000 ms gives "01 : 02 : 05". Durations of 24 hours or more wrap.
     */
    @JvmStatic
    fun formatTimeUtc(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("HH : mm : ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    /**
     * Uses a dot separator, so 9:05 gives "09.05".
     */
    @JvmStatic
    fun formatHourMinute(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("HH.mm", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * The literal " WIB" is appended in both branches, but the digits come from the default time
     * zone with no conversion. In the Indonesian branch, the month name comes from resources and
     * is joined to " dd, yyyy - HH.mm", so month index 4, day 3, time 14:05 gives the May resource
     * followed by " 03, <year> - 14.05 WIB".
     */
    @JvmStatic
    fun formatFullDateWib(date: Date?): String {
        if (date == null) {
            return ""
        }
        var fullDate: String?

        if (Locale.getDefault().language == Locale("id").language) {
            val dateBahasa = date

            val cal = Calendar.getInstance()
            cal.time = date

            val sdf = SimpleDateFormat(" dd, yyyy - HH.mm", Locale.getDefault())
            fullDate = getMonthName(cal[Calendar.MONTH]) + sdf.format(dateBahasa) + " WIB"
        } else {
            val dateEnglish = date
            val sdf = SimpleDateFormat("MMMM dd, yyyy - HH.mm", Locale.getDefault())
            fullDate = sdf.format(dateEnglish) + " WIB"
        }
        return fullDate
    }

    @JvmStatic
    fun formatDateRange(startDate: Date?, endDate: Date?): String {

        // Both dates are required, otherwise "". Calendar fields are plain Ints, so days are not
        // zero-padded: start day 3 month index 0 and end day 15 month index 1 give "3 <short Jan>
        // <year> - 15 <short Feb> <year>".
        if (startDate != null && endDate != null){

            val startCal = Calendar.getInstance()
            startCal.time = startDate

            val endCal = Calendar.getInstance()
            endCal.time = endDate

            return "${startCal.get(Calendar.DAY_OF_MONTH)} ${getShortMonthName(startCal.get(Calendar.MONTH))} ${startCal.get(Calendar.YEAR)} - ${endCal.get(Calendar.DAY_OF_MONTH)} ${getShortMonthName(endCal.get(Calendar.MONTH))} ${endCal.get(Calendar.YEAR)}"

        }

        return ""
    }

    @JvmStatic
    fun formatDateSlashRange(startDate: Date?, endDate: Date?): String {

        // Formats both ends with one formatter and joins them with " - ", or returns "" if either
        // is null.
        return if (startDate != null && endDate != null){

            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            sdf.format(startDate) + " - " + sdf.format(endDate)

        }else ""
    }

    /**
     * Like `formatDayShortMonth`, but with the full month name and no year.
     */
    @JvmStatic
    fun formatDayMonth(date: String): String {

        val newDate = if (date.length > 19){

            date.substring(0, 19)
        }else {

            date
        }

        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOut = SimpleDateFormat("dd MMMM", Locale.getDefault())

        return try {

            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)

        } catch (e: ParseException) {

            ""
        }
    }

    /**
     * Only the minute and second fields are printed, in the default time zone, so any hour part is
     * not shown.
     */
    @JvmStatic
    fun formatMinutesSeconds(date: Date?): String {

        return if (date != null) {
            val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
            sdf.format(date)
        } else {
            ""
        }
    }

    /**
     * After the 19-character cut, only the leading "yyyy-MM-dd" is read, and any time part is
     * ignored.
     */
    @JvmStatic
    fun formatDateToDayMonthYear(date: String): String {
        val newDate = if (date.length > 19) date.substring(0, 19) else date
        val sdfIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdfOut = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        return try {
            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * `separator` is used as a time zone ID, and `TimeZone.getTimeZone` falls back to GMT for IDs
     * it does not recognise. The wall time is read in that zone, so 07:00 read as "UTC" is the
     * same instant as 14:00 in a UTC+7 zone. A parse failure prints the stack trace and returns
     * null.
     */
    @JvmStatic
    fun parseDateWithTimeZone(date: String, separator: String?): Date? {
        var date = date
        if (date.length > 19) {
            date = date.substring(0, 19)
        }
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdfIn.timeZone = TimeZone.getTimeZone(separator)

        return try {
            val d = sdfIn.parse(date)
            d
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same result as `parseDateTime` for a non-null string, but the input is first cut to 19
     * characters.
     */
    @JvmStatic
    fun parseDateTimeSeconds(date: String): Date? {
        var date = date
        if (date.length > 19) {
            date = date.substring(0, 19)
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var d: Date? = null
        try {
            d = sdf.parse(date)
        }catch (_: ParseException) {
        }
        return d
    }

    /**
     * When `amPm` is true the clock is 12-hour with a marker, so 14:05 gives "02:05 PM" in an
     * English locale. When false it gives "14:05".
     */
    @JvmStatic
    fun formatTimeOfDay(date: String, amPm: Boolean): String {
        val newDate = if (date.length > 19) date.substring(0, 19) else date
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOut = if (amPm) {
            SimpleDateFormat("hh:mm a", Locale.getDefault())
        } else {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        }

        return try {
            val d = sdfIn.parse(newDate)
            sdfOut.format(d!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Unlike the reformatters below, a null input or a parse failure returns null rather than "".
     */
    fun reformatIsoDateToDisplay(value: String?): String? {
        var value = value
        if (value == null) {
            return null
        }
        if (value.length > 19) {
            value = value.substring(0, 19)
        }
        var result: String? = null
        val sdfSource = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdfResult = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)
            result = sdfResult.format(d!!)
        } catch (_: ParseException) {}
        return result
    }

    /**
     * Day-first parsing is lenient, so 31/02 rolls forward by the surplus days: in a non-leap year
     * it lands on 3 March.
     */
    fun parseSlashDate(value: String?): Date? {
        if (value == null) {
            return null
        }
        var d: Date? = null
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        try {
            d = sdf.parse(value)
        }catch (_: ParseException){}
        return d
    }

    /**
     * Turns day/month/year slash text into "yyyy-MM-dd". `reformatIsoToSlash` does the reverse.
     */
    fun reformatSlashToIso(value: String?): String {
        var result = ""
        if (value == null) {
            return result
        }
        val sdfSource = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val sdfResult = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)
            result = sdfResult.format(d!!)
        }catch (_: ParseException){}
        return result
    }

    /**
     * The source must include seconds. Output drops the time and shows the day, short month and
     * year.
     */
    fun reformatDashDateTime(value: String?): String {
        var result = ""
        if (value == null) {
            return result
        }
        val sdfSource = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        val sdfResult = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)
            result = sdfResult.format(d!!)
        }catch (_: ParseException){}
        return result
    }

    /**
     * Same source pattern as `reformatDashDateTime`, but the output puts the month first, as in
     * "MMM dd, yyyy".
     */
    fun reformatDashToMonthName(value: String?): String {
        var result = ""
        if (value == null) {
            return result
        }
        val sdfSource = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        val sdfResult = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)
            result = sdfResult.format(d!!)
        }catch (_: ParseException){}
        return result
    }

    /**
     * The quoted 'T' matches the ISO separator. Trailing milliseconds or an offset such as "Z" are
     * ignored, and the wall time is read in the default time zone rather than the stated offset.
     */
    fun reformatIsoToDate(value: String?): String {
        var result = ""
        if (value == null) {
            return result
        }
        val sdfSource = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val sdfResult = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)!!
            result = sdfResult.format(d)
        }catch (e: ParseException){e.printStackTrace()}
        return result
    }

    /**
     * Output is the date, a literal "@", then a 12-hour time with a marker, as in "hh:mm a".
     */
    fun reformatIsoToDateTime(value: String?): String {
        var result = ""
        if (value == null) {
            return result
        }
        val sdfSource = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val sdfResult = SimpleDateFormat("dd MMM yyyy '@'hh:mm a", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)!!
            result = sdfResult.format(d)
        }catch (e: ParseException){e.printStackTrace()}
        return result
    }

    /**
     * Reads only the leading "yyyy-MM-dd", so any time part is ignored, and writes day/month/year
     * with slashes.
     */
    fun reformatIsoToSlash(value: String?): String {
        var result = ""
        if (value == null) {
            return result
        }
        val sdfSource = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdfResult = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        try {
            val d = sdfSource.parse(value)!!
            result = sdfResult.format(d)
        }catch (_: ParseException){}
        return result
    }
}
