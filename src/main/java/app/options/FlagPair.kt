/*
 * Holds two immutable boolean flags, read as first and second.
 */
package app.options

class FlagPair(val first: Boolean, val second: Boolean)
