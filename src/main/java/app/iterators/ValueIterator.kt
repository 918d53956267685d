package app.iterators

import guards.ModificationGuard

internal class ValueIterator<K, V>: BaseIterator<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        ModificationGuard.check(expectedModCount())

        // Keys and values are stored in pairs, so skip over both
        setCurrentIndex(currentIndex().plus(2))

        // The value sits one slot back, e.g. index 4 becomes 6 and reads buffer[5].
        return buffer()[currentIndex().minus(1)] as V
    }
}
