/*
 * Holds the tournament slug and user token for a payment email valid-user call, and gives
 * localized headers plus a one-entry token map.
 */
package id.co.obrolia.domain.model.request.tournament.payment

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentPaymentEmailValidUserRequest(
    override var accessToken: String? = null,
    val tournamentSlug: String,
    val userToken: String
) : AuthorizationRequest(accessToken) {

    var language: String = "en"

    /**
     * Each read copies the parent's headers and sets Accept-Language from language, so a change to
     * language applies on the next read.
     */
    override val headers: Map<String, Any> get() {
        val map = super.headers.toMutableMap()
        map["Accept-Language"] = language
        return map

    }

    fun buildUserTokenMap(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["userToken"] = userToken
        return map

    }
}
