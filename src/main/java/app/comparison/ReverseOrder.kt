package app.comparison

import java.util.Comparator

/**
 * Comparator that orders [Comparable] values in reverse natural order.
 */
internal object ReverseOrder : Comparator<Comparable<Any?>> {

    /**
     * Swapping the arguments gives descending order, so compare(1, 2) is positive.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    /**
     * Returns the NaturalOrder singleton, so no new wrapper is created.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
