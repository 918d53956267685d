/*
 * Holds two Long values that are set once in the constructor.
 */
package profile.badge

class LongPair {
	val first: Long
	val second: Long

	constructor(
		first: Long,
		second: Long
	) {
		this.first = first
		this.second = second
	}
}
