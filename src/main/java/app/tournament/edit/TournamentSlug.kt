/*
 * Holds one tournament slug as a public read-only property.
 */
package app.tournament.edit

class TournamentSlug(val slug: String)
