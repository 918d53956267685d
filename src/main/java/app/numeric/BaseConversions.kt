package app.numeric

/**
 * Base of NumericConversions: Kotlin's own number conversions (fractions cut toward zero).
 */
open class BaseConversions {
    companion object {
        fun toInt(value: Double): Int = value.toInt()
        fun toInt(value: Float): Int = value.toInt()
        fun toLong(value: Double): Long = value.toLong()
    }
}
