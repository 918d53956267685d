/*
 * Declares a single nullable teamData property of domain type TournamentTeamData.
 */
package id.co.obrolia.data.model.tournament.team.joined

import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData

interface TournamentTeamJoinedDTO {
    val teamData: TournamentTeamData?
}
