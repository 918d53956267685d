/*
 * Null fallbacks for Long: a given default, or zero.
 */
package app.format

fun Long?.orDefault(default: Long): Long = this ?: default

fun Long?.orZero(): Long = this ?: 0L
