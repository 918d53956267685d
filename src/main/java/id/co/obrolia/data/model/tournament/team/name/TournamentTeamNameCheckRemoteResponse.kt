/*
 * Implements the empty marker interface with a class that carries no state.
 */
package id.co.obrolia.data.model.tournament.team.name

class TournamentTeamNameCheckRemoteResponse : TournamentTeamNameCheckDTO {
}
