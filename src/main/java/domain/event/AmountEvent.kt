/*
 * Holds a single private amount that no member of the class exposes.
 */
package domain.event

class AmountEvent(private val amount: Double)
