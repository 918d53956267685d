/*
 * Marker interface with no members, used as a common type.
 */
package id.co.obrolia.data.model.tournament.bracket

interface TournamentBracketDTO
