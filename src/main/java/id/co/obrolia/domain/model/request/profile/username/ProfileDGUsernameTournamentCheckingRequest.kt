/*
 * Checks a DG username against a tournament. The headers add Accept-Language to the parent's
 * headers, and the parameters carry the username, the tournament slug and the coach flag.
 */
package id.co.obrolia.domain.model.request.profile.username

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class ProfileDGUsernameTournamentCheckingRequest(
    override var accessToken: String? = null,
    val username: String,
    val isCoach: Boolean = false,
    val tournamentSlug: String
) : AuthorizationRequest(accessToken) {

    /**
     * Defaults to en. Set it before the headers are read, because the getter reads it on every
     * access.
     */
    var language: String = "en"

    override val headers: Map<String, Any> get() {
        val map = mutableMapOf<String, Any>()
        // Parent headers go in first, so Accept-Language replaces any parent entry with that key.
        map.putAll(super.headers)
        map["Accept-Language"] = language
        return map
    }

    fun getParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["usernameDg"] = username
        map["tournament"] = tournamentSlug
        // Stored as a Boolean value, not as text.
        map["isCoach"] = isCoach
        return map
    }

}
