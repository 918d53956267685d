/*
 * Walks a flat buffer of alternating keys and values and builds one entry per pair. Before each
 * step it checks the expected modification count through ModificationGuard.
 */
package app.iterators

import guards.ModificationGuard

internal class EntryIterator<K, V>(
    private val parentIterator: TrieNode<K, V>
): BaseIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMap.MutableEntry<K, V> {
        ModificationGuard.check(expectedModCount())

        /**
         * Advance by two before returning, i.e [0, 1],[2, 3],..
         */
        setCurrentIndex(currentIndex().plus(2))

        return TrieEntry(parentIterator, buffer()[currentIndex().minus(2)] as K, buffer()[currentIndex().minus(1)] as V)
    }
}
