/*
 * An immutable set that keeps insertion order by storing, in hashMap, a LinkedValue with each
 * element's neighbours, plus the first and last elements as chain ends. Each change returns a new
 * set, or this one when nothing changes. Membership and size come straight from hashMap, while
 * iteration walks the next links from first. EndOfChain fills first and last when the set is
 * empty.
 */
package persistent

import c60.g_2
import app.iterators.c_2
import kotlin.collections.AbstractSet

class PersistentLinkedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val hashMap: c_2<E, LinkedValue>
) : AbstractSet<E>(), g_2<E> {

    /**
     * Appends at the tail: the old last element's value gets next set to element, and element gets
     * a value whose previous is the old last. Adding c to [a, b] gives b.next = c and c.previous =
     * b, with first still a. An element already present returns this set and keeps its place.
     */
    override fun add(element: E): g_2<E> {
        if (hashMap.containsKey(element)) {
            return this
        }
        if (this.isEmpty()) {
            return PersistentLinkedSet(element, element, hashMap.o(element, LinkedValue()))
        }
        val lastElement: E = last as E
        val lastValue: LinkedValue = hashMap[lastElement]!!
        return PersistentLinkedSet(
            first,
            element,
            hashMap.o(lastElement, lastValue.withNext(element)).o(element, LinkedValue(lastElement))
        )
    }

    /**
     * Unlinks element by pointing its previous neighbour's next, and its next neighbour's
     * previous, past it. Removing b from [a, b, c] gives a.next = c and c.previous = a. An absent
     * element returns this set.
     */
    override fun remove(element: E): g_2<E> {
        val linkedValue = hashMap[element]
        if (linkedValue != null) {
            var newHashMap = hashMap.p(element)
            if (linkedValue.hasPrevious()) {
                val previousElement: E = linkedValue.getPrevious() as E
                val previousValue: LinkedValue = newHashMap[previousElement]!!
                newHashMap = newHashMap.o(
                    previousElement,
                    previousValue.withNext(linkedValue.getNext())
                )
            }
            if (linkedValue.hasNext()) {
                val nextElement: E = linkedValue.getNext() as E
                val nextValue: LinkedValue = newHashMap[nextElement]!!
                newHashMap = newHashMap.o(
                    nextElement,
                    nextValue.withPrevious(linkedValue.getPrevious())
                )
            }
            // first moves only when the head is removed, and last only when the tail is; removing
            // the sole element passes EndOfChain for both, so the result is empty.
            return PersistentLinkedSet(
                if (linkedValue.hasPrevious()) first else linkedValue.getNext(),
                if (linkedValue.hasNext()) last else linkedValue.getPrevious(),
                newHashMap
            )
        }
        return this
    }

    override operator fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override val size: Int
        get() = hashMap.size

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(first, hashMap)
    }

    companion object {
        /**
         * empty() returns this one instance, cast to the requested element type.
         */
        private val EMPTY: PersistentLinkedSet<Any> =
            PersistentLinkedSet(EndOfChain, EndOfChain, c_2.e.a())

        fun <E> empty(): g_2<E> {
            return EMPTY as PersistentLinkedSet<E>
        }
    }
}
