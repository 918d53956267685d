/*
 * Holds four read-only values: slug, tournament type, start date and end date.
 */
package app.tournament.create2

import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import java.util.Date

class TournamentInfo(
	val slug: String,
	val tournamentType: TournamentTypeData,
	val tournamentStartDate: Date,
	val tournamentEndDate: Date
)
