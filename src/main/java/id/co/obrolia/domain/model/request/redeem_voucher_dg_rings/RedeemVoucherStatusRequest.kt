/*
 * Base status request with no payload of its own; it only adds the language, default en and set
 * after construction, as the Accept-Language header.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class RedeemVoucherStatusRequest(
    override var accessToken: String? = null
) : AuthorizationRequest(accessToken) {

    var language: String = "en"

    override val headers: Map<String, Any> get() = super.headers.toMutableMap().apply {
        put("Accept-Language", language)
    }
}
