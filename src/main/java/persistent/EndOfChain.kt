package persistent

/** Marks a missing neighbour in a LinkedValue: the start or the end of the insertion chain. */
internal object EndOfChain
