/*
 * Holds one slug string in a private, read-only property.
 */
package app.tournament.edit

class SlugCarrier(private val slug: String)
