package app.comparison

import java.util.Comparator

/**
 * Returns a comparator that compares objects by a sequence of selector functions.
 *
 * For every selector function passed, a comparator compares values of objects returned by this function.
 * The next comparator is used if the previous considers the values as equal.
 * If all selector functions return equal values for two objects, then the objects themselves are considered equal
 * by the returned comparator.
 */
public fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = ComparatorSupport.compareBy(*selectors)

/**
 * Compares two nullable values using the [Any.compareTo()] function for non-null values.
 * `null` is considered less than any non-null value.
 */
public fun <T: Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Nulls sort first, so compareValues(null, 5) is -1 and compareValues(null, null) is 0.
    return ComparatorSupport.compareValuesNullable(a, b)
}

/**
 * Returns the largest of [f] and the [other] values.
 */
public fun maxOf(f: Float, vararg other: Float): Float {
    // A single NaN makes the result NaN, and 0.0f counts as larger than -0.0f. For example,
    // maxOf(1f, 3f, 2f) is 3f.
    return FloatMath.maxOf(f, *other)
}

/**
 * Returns the smallest of [f] and the [other] values.
 */
public fun minOf(f: Float, vararg other: Float): Float {
    // A single NaN makes the result NaN, and -0.0f counts as smaller than 0.0f.
    return FloatMath.minOf(f, *other)
}

/**
 * Returns a comparator that compares [Comparable] objects in their natural order.
 */
public fun <T: Comparable<T>> naturalOrder(): Comparator<T> {
    // Every call returns the same shared instance.
    return ComparatorSupport.naturalOrder()
}
