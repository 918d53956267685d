/*
 * Requests a bonus OTP for one msisdn. It passes the token to AuthorizationRequest and sends the
 * number as the msisdn parameter.
 */
package id.co.obrolia.domain.model.request.purchase.bonus

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class PurchaseBonusOTPFetchRequest(
    override var accessToken: String? = null,
    val msisdn: String
) : AuthorizationRequest(accessToken) {

    fun getParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["msisdn"] = msisdn
        return map
    }

}
