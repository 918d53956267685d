/*
 * Shortens an Int through CompactNumberFormatter, so 1500 becomes "1.5K".
 */
package id.co.obrolia.helper.view

fun Int.formatCompact(): String {
    return CompactNumberFormatter
        .fromValue(this)
        .toCompactString()
}
