/*
 * Turns an Int into a short label with at most one truncated decimal and a K, M or B suffix.
 * Values under 1000 stay as plain digits.
 */
package id.co.obrolia.helper.view

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

class CompactNumberFormatter {

    private var value: Int = 0

    fun toCompactString(): String {
        val value = value.toLong()
        // Negative values also return here, so ln never sees zero or a negative number.
        if (value < 1000) return "" + value
        // exp counts the whole powers of 1000: 1,234,567 gives about 2.03, so exp is 2. Rounding
        // DOWN cuts 1.234567 to "1.2", and index 1 of the suffix string picks 'M'. An Int tops out
        // near 2.1 billion, so 'B' is the largest suffix reached.
        val exp = (ln(value.toDouble()) / ln(1000.0)).toInt()
        val format = DecimalFormat("0.#")
        format.roundingMode = RoundingMode.DOWN
        return format.format(value / 1000.0.pow(exp.toDouble())) + "KMBTPE"[exp - 1]
    }

    fun setValue(value: Int): CompactNumberFormatter {
        this.value = value
        return this
    }

    companion object {
        fun fromValue(value: Int): CompactNumberFormatter {
            return CompactNumberFormatter().setValue(value)
        }
    }

}
