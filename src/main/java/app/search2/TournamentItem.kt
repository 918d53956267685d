/*
 * Wraps one tournament record, exposed unchanged as tournament.
 */
package app.search2

import id.co.obrolia.model.tournament_v3.TournamentData

class TournamentItem(tournament: TournamentData) {

    val tournament: TournamentData = tournament
}
