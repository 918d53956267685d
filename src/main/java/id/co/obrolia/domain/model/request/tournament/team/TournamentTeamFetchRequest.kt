/*
 * Holds the data for fetching a tournament team: localized headers plus a query map that always
 * asks to include team.
 */
package id.co.obrolia.domain.model.request.tournament.team

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentTeamFetchRequest(
    override var accessToken: String? = null,
    val tournamentSlug: String
) : AuthorizationRequest(accessToken) {
    var language: String = "en"
    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registrationId: String
    private val include = "team"

    /**
     * Rebuilt on each read from a copy of the parent's headers, with Accept-Language added.
     */
    override val headers: Map<String, Any> get() {
        val map = super.headers.toMutableMap()
        map["Accept-Language"] = language
        return map
    }

    fun buildIncludeMap(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["include"] = include
        return map
    }
}
