/*
 * Builds Indonesian-style money and number strings and picks an "Rp " or "IDR " prefix from the
 * stored app language. Each call builds a fresh DecimalFormat from an English or Indonesian locale
 * instance. It then installs a new DecimalFormatSymbols whose grouping separator is '.', so
 * grouped output puts '.' between thousands. maskNumber formats through formatPrice and hides
 * digits in that formatted string.
 */
package id.co.obrolia.helper.view

import id.co.obrolia.AppApplication
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormatter {

    /**
     * Fetched once, when the object is first used, so the app component must exist by then. The
     * language is still read from it on every call.
     */
    private val preferences = AppApplication.getAppComponent().getAppPreference()

    @JvmStatic
    fun formatInteger(price: Int): String {
        var formatter = NumberFormat.getNumberInstance(
            Locale.ENGLISH) as DecimalFormat
        formatter.maximumFractionDigits = 0
        val symbols = DecimalFormatSymbols()
        // The Indonesian instance replaces the English one and does not keep the zero-fraction
        // limit. An integral value never needs it, so 1234567 still gives "1.234.567".
        if (preferences.language == "in") {
            formatter = NumberFormat.getNumberInstance(Locale("in", "ID")) as DecimalFormat
        }
        symbols.monetaryDecimalSeparator = ','
        symbols.groupingSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(price.toLong())
    }

    @JvmStatic
    fun formatPriceDouble(price: Double): String {
        // Fractions are rounded away, so 15000.75 in a language other than "in" prints as "IDR
        // 15.001".
        var formatter = NumberFormat.getCurrencyInstance(
            Locale.ENGLISH) as DecimalFormat
        formatter.maximumFractionDigits = 0
        val symbols = DecimalFormatSymbols()
        if (preferences.language == "in") {
            // The new formatter does not carry the zero-fraction limit set above, so it is set again.
            formatter = NumberFormat.getCurrencyInstance(Locale("in", "ID")) as DecimalFormat
            formatter.maximumFractionDigits = 0
            symbols.currencySymbol = "Rp "
        } else {
            symbols.currencySymbol = "IDR "
        }
        symbols.monetaryDecimalSeparator = ','
        symbols.groupingSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(price)
    }

    @JvmStatic
    fun formatPriceLong(price: Long): String {
        // Works like formatPriceDouble for whole amounts, so 2500000 in a language other than "in"
        // gives "IDR 2.500.000".
        var formatter = NumberFormat.getCurrencyInstance(
            Locale.ENGLISH) as DecimalFormat
        formatter.maximumFractionDigits = 0
        val symbols = DecimalFormatSymbols()
        if (preferences.language == "in") {
            formatter = NumberFormat.getCurrencyInstance(Locale("in", "ID")) as DecimalFormat
            formatter.maximumFractionDigits = 0
            symbols.currencySymbol = "Rp "
        } else {
            symbols.currencySymbol = "IDR "
        }
        symbols.monetaryDecimalSeparator = ','
        symbols.groupingSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(price)
    }

    fun formatCurrencyPattern(price: Double): String {
        var formatter = NumberFormat.getNumberInstance(
            Locale.ENGLISH) as DecimalFormat
        val symbols = DecimalFormatSymbols()
        if (preferences.language == "in") {
            formatter = NumberFormat.getNumberInstance(Locale("in", "ID")) as DecimalFormat
            symbols.currencySymbol = "Rp. "
        } else {
            symbols.currencySymbol = "IDR "
        }
        // The symbol text is quoted into the pattern as a literal prefix, so it is read from
        // symbols before they are installed. The pattern shows at most one fraction digit and
        // drops it when the fraction is zero.
        formatter.applyPattern("'${symbols.currencySymbol}' #,###.#")
        symbols.monetaryDecimalSeparator = ','
        symbols.groupingSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(price)
    }

    fun formatDecimal(price: Double): String {
        var formatter = NumberFormat.getNumberInstance(
            Locale.ENGLISH) as DecimalFormat
        formatter.applyPattern("#,###.#")
        val symbols = DecimalFormatSymbols()
        if (preferences.language == "in") {
            formatter = NumberFormat.getNumberInstance(Locale("in", "ID")) as DecimalFormat
        }
        symbols.monetaryDecimalSeparator = ','
        symbols.groupingSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(price)
    }

    fun formatTrimmedFloat(price: Float): String {
        // Whole values lose their ".0": 3.0f gives "3", while 3.5f keeps "3.5".
        val number = if (price % 1 == 0f) {
            price.toInt().toString()
        } else {
            price.toString()
        }
        return number
    }

    fun maskNumber(number: Long): String {
        // Masks from the right. The walk starts at the last character and ends at index stop, one
        // position more than length, and turns each non-'.' character into 'X'. For example,
        // 1234567 formats to "Rp 1.234.567" and becomes "Rp 1.XXX.XXX".
        val chars = formatPrice(number).toCharArray()
        val length = number.toString().length - 1
        var i = chars.size - 1
        val stop = chars.size - 1 - length
        if (stop <= i) {
            while (true) {
                if (chars[i] != '.') chars[i] = 'X'
                if (i == stop) break
                i--
            }
        }
        return String(chars)
    }

    fun formatPrice(number: Long): String {
        // Unlike formatPriceLong, it keeps the English locale in both languages and only swaps the
        // symbol. It shows no fraction digits.
        val formatter = NumberFormat.getCurrencyInstance(
            Locale.ENGLISH) as DecimalFormat
        val symbols = DecimalFormatSymbols()
        formatter.maximumFractionDigits = 0
        if (preferences.language == "in") {
            symbols.currencySymbol = "Rp "
        } else {
            symbols.currencySymbol = "IDR "
        }
        symbols.groupingSeparator = '.'
        formatter.decimalFormatSymbols = symbols
        return formatter.format(number)
    }

}
