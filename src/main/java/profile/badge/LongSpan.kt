/*
 * Holds a start and an end Long, set once; the constructor does not check their order.
 */
package profile.badge

class LongSpan {
	val start: Long
	val end: Long

	constructor(
		start: Long,
		end: Long
	) {
		this.start = start
		this.end = end
	}
}
