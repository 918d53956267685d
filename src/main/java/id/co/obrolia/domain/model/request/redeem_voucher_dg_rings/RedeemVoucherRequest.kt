/*
 * Holds a voucher code and adds the chosen language as the Accept-Language header to the parent's
 * authorization headers, overwriting any entry with that key.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class RedeemVoucherRequest(
    override var accessToken: String? = null,
    val code: String,
    var language: String = "en"
) : AuthorizationRequest(accessToken) {

    override val headers: Map<String, Any> get() = super.headers.toMutableMap().apply {
        put("Accept-Language", language)
    }
}
