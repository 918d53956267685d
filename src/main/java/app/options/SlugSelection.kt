/*
 * Pairs a private slug string with a public enabled flag.
 */
package app.options

class SlugSelection(private val slug: String, val enabled: Boolean)
