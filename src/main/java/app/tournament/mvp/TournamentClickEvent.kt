/*
 * Bus event carrying the tournament whose card was tapped.
 */
package app.tournament.mvp

import id.co.obrolia.model.tournament_v3.TournamentData

class TournamentClickEvent(val tournament: TournamentData)
