/*
 * Open class whose companion folds a float and any extra floats into their maximum or minimum.
 */
package app.comparison

open class FloatMath: ComparatorSupport() {
    companion object {
        public fun maxOf(f: Float, vararg other: Float): Float {
            var maxValue = f
            for (element in other) {
                // kotlin.math.max returns NaN if either value is NaN, so one NaN makes the result
                // NaN.
                maxValue = kotlin.math.max(maxValue, element)
            }
            return maxValue
        }

        public fun minOf(f: Float, vararg other: Float): Float {
            var minValue = f
            for(element in other) {
                minValue = kotlin.math.min(minValue, element)
            }
            return minValue
        }
    }
}
