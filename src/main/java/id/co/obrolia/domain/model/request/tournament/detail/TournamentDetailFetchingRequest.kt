/*
 * Holds the slug of a tournament to fetch. Each read of headers returns a copy of the parent's
 * headers with Accept-Language set to the settable language, which defaults to en.
 */
package id.co.obrolia.domain.model.request.tournament.detail

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentDetailFetchingRequest(override var accessToken: String? = null, val slug: String) : AuthorizationRequest(accessToken) {

    var language: String = "en"

    override val headers: Map<String, Any>
        get() {
            val headers = super.headers.toMutableMap()
            headers["Accept-Language"] = language
            return headers
        }
}
