/*
 * Wraps a nullable credential, but the getter's non-null assertion throws NullPointerException if
 * the credential was never set.
 */
package id.co.obrolia.data.model.tournament.team.member.credential

data class TournamentTeamMemberCredentialRemoteResponse(
    private val credential: String? = null
) : TournamentTeamMemberCredentialDTO {
    override fun getCredential(): String {
        return credential!!
    }
}
