/*
 * Wraps one read-only integer value in a class of its own.
 */
package app.tournament.create2

class ValueHolder(val value: Int)
