/*
 * Carries a tournament's slug, type, start date and end date as read-only values.
 */
package app.tournament.create2

import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import java.util.Date

class TournamentDetails(val slug: String, val tournamentType: TournamentTypeData, val tournamentStartDate: Date, val tournamentEndDate: Date)
