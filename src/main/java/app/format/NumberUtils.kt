/*
 * Int helpers for byte-size labels, dp-to-pixel conversion, unit scaling and null fallbacks.
 */
package app.format

import android.content.res.Resources
import java.text.DecimalFormat

fun Int.formatBytes(): String {
    // Shows at most two decimals and drops trailing zeros.
    val decimalFormat = DecimalFormat("#.##")

    return when {
        // The thresholds are strict, so 1024 prints "1024byte", while 1536 becomes 1536 / 1024 =
        // 1.5, giving "1.5kb".
        this > 1073741824 -> {
            "${decimalFormat.format(toGigabytes)}gb"
        }
        this > 1048576 -> {
            "${decimalFormat.format(toMegabytes)}mb"
        }
        this > 1024 -> {
            "${decimalFormat.format(toKilobytes)}kb"
        }
        else -> "${this}byte"
    }
}

/**
 * Scales by the system display density and truncates, so 3 at density 2.75 gives 8.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int?.toDoubleOrZero: Double
    get() = this?.toDouble() ?: 0.0

val Int?.toGigabytes: Double
    get() = toMegabytes / 1024

val Int?.toKilobytes: Double
    get() = toDoubleOrZero / 1024

val Int?.toMegabytes: Double
    get() = toKilobytes / 1024

fun Int?.orDefault(default: Int): Int = this ?: default

fun Int?.orZero(): Int = this ?: 0

/**
 * Integer division by 60 truncates, so 90 gives 1; null gives 0.
 */
val Int?.toMinutes: Int
    get() = orZero() / 60

val Int?.megabytesToBytes: Int
    get() = (this ?: 0) * 1048576
