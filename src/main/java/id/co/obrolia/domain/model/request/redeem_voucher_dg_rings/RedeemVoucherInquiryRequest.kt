/*
 * Builds the voucher inquiry payload: productId, itemId, redeemToken and voucherId go into both a
 * params map and a query map. The headers add the language to the parent's authorization headers.
 * Subclasses override these builders to add fields for their version.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

/**
 * Base redeem-voucher inquiry request.
 * The language is sent as the Accept-Language header.
 */
open class RedeemVoucherInquiryRequest(
    override var accessToken: String?,
    open var language: String,

    open val redeemToken: String,
    open val voucherId: Int,
    open val itemId: Int,
    open val productId: Int
) : AuthorizationRequest(accessToken) {

    open fun getInquiryParams(): Map<String, Any> = hashMapOf<String, Any>().apply {
        put("productId", productId)
        put("itemId", itemId)
        put("redeemToken", redeemToken)
        put("voucherId", voucherId)
    }

    open fun getInquiryQuery(): Map<String, Any> = hashMapOf<String, Any>().apply {
        put("productId", productId)
        put("itemId", itemId)
        put("redeemToken", redeemToken)
        put("voucherId", voucherId)
    }

    /**
     * Rebuilt from a copy of the parent headers on every read, so a language changed after
     * construction still takes effect.
     */
    override val headers: Map<String, Any> get() = super.headers.toMutableMap().apply {
        put("Accept-Language", language)
    }
}
