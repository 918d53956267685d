/*
 * Carries the data for a tournament invoice call and turns it into a query map; slug stays on the
 * object but is left out of the map.
 */
package id.co.obrolia.domain.model.request.tournament.join_paid_tournament

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TournamentInvoiceRequest(
    override var accessToken: String? = null,
    val invoiceType: String,
    val itemId: String,
    val productId: String,
    val slug: String
) : AuthorizationRequest(accessToken) {

    var memberId: String? = null

    fun buildQueryMap(): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["invoiceType"] = invoiceType
        map["itemId"] = itemId
        map["productId"] = productId
        // memberId is set after construction and goes in even when still null.
        map["memberId"] = memberId
        return map
    }
}
