package app.tournament.create2

/**
 * Holds one Int, fixed at construction.
 */
internal class ValueHolder(val value: Int)
