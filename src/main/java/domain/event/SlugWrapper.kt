/*
 * Wraps one slug string in a plain, non-data class, so equality is by reference.
 */
package domain.event

class SlugWrapper(val slug: String)
