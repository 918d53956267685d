package app.comparison

import java.util.Comparator

/**
 * Holds the shared comparison logic as static helpers; FloatMath and ComparisonsBase add to it
 * through inheritance.
 */
open class ComparatorSupport {
    companion object {
        /**
         * Returns a comparator that compares objects by a sequence of selector functions.
         *
         * For every selector function passed, a comparator compares values of objects returned by this function.
         * The next comparator is used if the previous considers the values as equal.
         * If all selector functions return equal values for two objects, then the objects themselves are considered equal
         * by the returned comparator.
         */
        fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
            // An empty selector list throws IllegalArgumentException here, when the comparator is
            // built rather than when it is used.
            require(selectors.isNotEmpty())
            // Selectors run again on every comparison, so costly selectors are paid for on each
            // call a sort makes.
            return Comparator { a: T, b: T -> compareWithSelectors(a, b, selectors) }
        }

        private fun <T> compareWithSelectorsImpl(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
            // Stops at the first selector whose values differ; later selectors run only on ties.
            for (fn in selectors) {
                val v1: Comparable<*>? = fn(a)
                val v2: Comparable<*>? = fn(b)
                val diff = compareValuesNullable(v1, v2)
                if (diff != 0) return diff
            }
            return 0
        }

        @Suppress("UNCHECKED_CAST")
        internal fun <T> compareWithSelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
            return compareWithSelectorsImpl(a, b, selectors)
        }

        /**
         * Compares two nullable values using the [Any.compareTo()] function for non-null values.
         * `null` is considered less than any non-null value.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun <T : Comparable<*>> compareValuesNullable(a: T?, b: T?): Int {
            // The identity check also makes two nulls equal before the null checks run.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            // Both values must accept each other's type, or compareTo throws ClassCastException at
            // this unchecked cast.
            return (a as Comparable<Any>).compareTo(b)
        }

        /**
         * Returns a comparator that compares [Comparable] objects in their natural order.
         */
        @Suppress("UNCHECKED_CAST")
        public fun <T: Comparable<T>> naturalOrder(): Comparator<T>
                = NaturalOrder as Comparator<T>
    }
}
