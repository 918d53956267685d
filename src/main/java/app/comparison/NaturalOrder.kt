package app.comparison

import java.util.Comparator

/**
 * Comparator that orders [Comparable] values in their natural order.
 */
internal object NaturalOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    /**
     * Returns the ReverseOrder singleton, so reversing twice returns NaturalOrder again.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
