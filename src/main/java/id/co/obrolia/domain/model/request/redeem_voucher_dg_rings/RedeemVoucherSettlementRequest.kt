/*
 * Base settlement request: email and redeemToken go into both the params map and the query map,
 * and the language becomes the Accept-Language header.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class RedeemVoucherSettlementRequest(
    override var accessToken: String?,
    open val email: String,
    open val redeemToken: String
) : AuthorizationRequest(accessToken) {

    /**
     * This is not a constructor argument, so callers set it after construction; it defaults to en.
     */
    var language: String = "en"

    open fun getSettlementParams(): Map<String, Any> = hashMapOf(
        "email" to email,
        "redeemToken" to redeemToken
    )

    open fun getSettlementQuery(): Map<String, Any> = hashMapOf(
        "email" to email,
        "redeemToken" to redeemToken
    )

    override val headers: Map<String, Any> get() = super.headers.toMutableMap().apply {
        put("Accept-Language", language)
    }
}
