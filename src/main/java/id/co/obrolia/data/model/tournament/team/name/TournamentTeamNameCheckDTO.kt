/*
 * Empty marker interface that declares no members for implementors to provide.
 */
package id.co.obrolia.data.model.tournament.team.name

interface TournamentTeamNameCheckDTO {
}
