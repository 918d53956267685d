/*
 * Holds the tournament slug and team name for a team name check, with localized headers and a
 * query map that puts the name under the key name.
 */
package id.co.obrolia.domain.model.request.tournament.team

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentTeamNameCheckingRequest(
    override var accessToken: String? = null,
    val tournamentSlug: String,
    val teamName: String
) : AuthorizationRequest(accessToken) {
    var language: String = "en"

    /**
     * Copies the parent's headers and sets Accept-Language from language on every read.
     */
    override val headers: Map<String, Any> get() {
        val map = super.headers.toMutableMap()
        map["Accept-Language"] = language
        return map
    }

    fun buildNameMap(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["name"] = teamName
        return map
    }
}
