/*
 * EventBus message carrying the tournament status filter a user tapped.
 */
package telnotia

import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData

class StatusSelectedEvent(val data: StatusTournamentData)
