/*
 * Holds two boolean flags, each false unless the caller passes true.
 */
package domain.event

class ToggleOptions(val firstFlag: Boolean = false, val secondFlag: Boolean = false)
