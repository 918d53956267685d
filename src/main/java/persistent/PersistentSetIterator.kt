/*
 * Walks a linked set from a starting element along each LinkedValue's next link, counting returned
 * elements against the map's size to know when to stop.
 */
package persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator<E>(
    private var next: Any?,
    private val map: Map<E, LinkedValue>
) : Iterator<E> {
    private var index = 0
    private fun ensureHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    override operator fun next(): E {
        ensureHasNext()
        val itemToReturn: E = next as E
        index++
        val linkedValue = map[itemToReturn]
            ?: throw ConcurrentModificationException(
                "Hash code of an element (" +
                        next +
                        ") has changed after it was added to the persistent set."
            )
        // A failed lookup, as when an element's hash code changed after it was added, throws above
        // instead of following a missing link.
        next = linkedValue.getNext()
        return itemToReturn
    }

    override fun hasNext(): Boolean {
        // The end is found by count, not by EndOfChain: for three elements, next() succeeds while
        // index is 0, 1 or 2.
        return index < map.size
    }

}
