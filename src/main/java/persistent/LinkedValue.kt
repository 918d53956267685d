package persistent

// Links of an element to its neighbours in insertion order; g60.b_2.a marks a missing neighbour.
class LinkedValue {
    private val previous: Any?
    private val next: Any?
    fun hasNext(): Boolean {
        return next !== g60.b_2.a
    }

    fun hasPrevious(): Boolean {
        return previous !== g60.b_2.a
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

    constructor() : this(g60.b_2.a, g60.b_2.a) {}
    constructor(previous: Any?) : this(previous, g60.b_2.a) {}
}
