/*
 * Describes a tournament product item call: productId and itemId stay on the object, while headers
 * and the query map are rebuilt on each read.
 */
package id.co.obrolia.domain.model.request.tournament.join_paid_tournament

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentProductItemRequest(
    override var accessToken: String? = null,
    val productId: String,
    val itemId: String,
    val include: String? = null,
    var language: String = "en"
) : AuthorizationRequest(accessToken) {

    /**
     * Copies the parent's headers, then adds or replaces Accept-Language, so a later change to
     * language shows up on the next read.
     */
    override val headers: Map<String, Any> get() {
        val map = super.headers.toMutableMap()
        map["Accept-Language"] = language
        return map
    }

    fun buildQueryMap(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // A null or empty include leaves the map empty.
        if (!include.isNullOrEmpty()) map["include"] = include
        return map
    }
}
