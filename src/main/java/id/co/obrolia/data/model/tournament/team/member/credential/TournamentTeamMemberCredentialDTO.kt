/*
 * Declares one accessor that returns a non-null credential string.
 */
package id.co.obrolia.data.model.tournament.team.member.credential

interface TournamentTeamMemberCredentialDTO {
    fun getCredential(): String
}
