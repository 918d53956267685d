/*
 * Builds the request that checks a team member's credential for a tournament. Its headers are the
 * parent's headers plus Accept-Language, and its params send the username, tournament slug and
 * coach flag under the server's field names.
 */
package id.co.obrolia.domain.model.request.tournament.credential

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class TournamentTeamMemberCredentialCheckRequest(
        override var accessToken: String?, open val username: String,
        open val isCoach: Boolean, open val tournamentSlug: String) : AuthorizationRequest(accessToken = accessToken) {

    /**
     * Fixed at en here. The headers getter reads it through the open property, so a subclass
     * override changes the header.
     */
    open val language: String = "en"

    override val headers: Map<String, Any>
        get() {
            val headers = super.headers.toMutableMap()
            headers["Accept-Language"] = language
            return headers
        }

    open val params: Map<String, Any>
        get() {
            // A fresh map is built on each read, so subclasses can copy it and add keys.
            val params: MutableMap<String, Any> = hashMapOf()
            params["usernameDg"] = this.username
            params["tournament"] = this.tournamentSlug
            params["isCoach"] = this.isCoach
            return params
        }
}
