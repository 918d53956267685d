/*
 * Holds two nullable strings that can be read only by destructuring, e.g. val (a, b) = pair.
 */
package ixdemex

class StringPair(private val first: String?, private val second: String?) {
    operator fun component1() = first

    operator fun component2() = second
}
