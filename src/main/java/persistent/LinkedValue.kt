/*
 * Holds one element's previous and next neighbours in fixed fields; the with-methods return a copy
 * with one link replaced, and the has-methods compare by identity against EndOfChain.
 */
package persistent

// Links of an element to its neighbours in insertion order; EndOfChain marks a missing neighbour.
class LinkedValue {
    private val previous: Any?
    private val next: Any?
    fun hasNext(): Boolean {
        return next !== EndOfChain
    }

    fun hasPrevious(): Boolean {
        return previous !== EndOfChain
    }

    fun getNext(): Any? {
        return next
    }

    fun getPrevious(): Any? {
        return previous
    }

    fun withNext(next: Any?): LinkedValue {
        return LinkedValue(previous, next)
    }

    fun withPrevious(previous: Any?): LinkedValue {
        return LinkedValue(previous, next)
    }

    constructor(previous: Any?, next: Any?) {
        this.previous = previous
        this.next = next
    }

    /**
     * No neighbours on either side, as for the only element of a chain; the one-argument form
     * links only backwards, as for a new tail.
     */
    constructor() : this(EndOfChain, EndOfChain) {}
    constructor(previous: Any?) : this(previous, EndOfChain) {}
}
