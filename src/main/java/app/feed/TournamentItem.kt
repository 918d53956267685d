/*
 * Wraps a single TournamentData value in a class with one read-only property.
 */
package app.feed

import id.co.obrolia.model.tournament_v3.TournamentData

class TournamentItem(val tournament: TournamentData)
