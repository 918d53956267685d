/*
 * Carries the slug of the tournament to fetch and an optional access token. Each read of headers
 * copies the parent's headers and sets Accept-Language from the settable language, which defaults
 * to en.
 */
package id.co.obrolia.domain.model.request.tournament.detail

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

/**
 * @param slug of the tournament detail requested
 */
class TournamentDetailFetchRequest (override var accessToken: String? = null, val slug: String) : AuthorizationRequest(accessToken = accessToken){

    var language: String = "en"

    override val headers: Map<String, Any>
        get() {
            val header = super.headers.toMutableMap()
            header["Accept-Language"] = language
            return header
        }
}
