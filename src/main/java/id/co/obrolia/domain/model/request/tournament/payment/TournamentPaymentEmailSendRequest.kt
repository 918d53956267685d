/*
 * Holds the tournament slug and member for a payment email send call, and gives a localized header
 * map plus a one-entry member map.
 */
package id.co.obrolia.domain.model.request.tournament.payment

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentPaymentEmailSendRequest(
    override var accessToken: String? = null,
    val tournamentSlug: String,
    val memberId: String
) : AuthorizationRequest(accessToken) {

    var language: String = "en"

    /**
     * Rebuilt on each read from a copy of the parent's headers, with Accept-Language taken from
     * language, which defaults to en.
     */
    override val headers: Map<String, Any> get() {
        val map = super.headers.toMutableMap()
        map["Accept-Language"] = language
        return map

    }

    fun buildMemberMap(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["memberId"] = memberId
        return map

    }
}
