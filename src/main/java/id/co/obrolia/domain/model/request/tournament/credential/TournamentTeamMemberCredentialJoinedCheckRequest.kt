/*
 * Extends the credential check to a member whose team is already registered. It hands the same
 * four values to the parent and adds the registration and team ids to the parameters.
 */
package id.co.obrolia.domain.model.request.tournament.credential

class TournamentTeamMemberCredentialJoinedCheckRequest(override var accessToken: String?,
                                                       override val username: String,
                                                       override val isCoach: Boolean,
                                                       override val tournamentSlug: String,
                                                       val registrationId: String,
                                                       val teamId: String)
    : TournamentTeamMemberCredentialCheckRequest(
        accessToken = accessToken, username = username,
        isCoach = isCoach, tournamentSlug = tournamentSlug) {

    /**
     * Replaces the parent's fixed language with a settable one, which the inherited headers getter
     * reads, so callers can change Accept-Language before the request is sent.
     */
    override var language: String = "en"

    override val params: Map<String, Any>
        get() {
            // Starts from the parent's usernameDg, tournament and isCoach entries. The
            // registrationId is sent under the entrylistId key.
            val params = super.params.toMutableMap()
            params["entrylistId"] = this.registrationId
            params["teamId"] = this.teamId
            return params
        }
}
