/*
 * Offers Double and Float to Int and Double to Long conversions as JVM static methods, each
 * delegating to BaseConversions.
 */
package app.numeric

object NumericConversions : BaseConversions() {

    @JvmStatic
    fun doubleToInt(value: Double): Int {
        return BaseConversions.toInt(value)
    }

    @JvmStatic
    fun floatToInt(value: Float): Int {
        return BaseConversions.toInt(value)
    }

    @JvmStatic
    fun doubleToLong(value: Double): Long {
        return BaseConversions.toLong(value)
    }
}
