package app.tournament.create2

import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData

/**
 * Posted when the tournament type (online, offline, hybrid) is picked in the create form's options;
 * TournamentCreateFragment keeps it for the save.
 */
class TournamentTypeState(val tournamentType: TournamentTypeData)
